/*
 * Carries the integer results of a sign-in as plain int fields with getters and setters. Unlike
 * the string fields of SettingBean, a value never set reads as 0 rather than null. A missing value
 * therefore cannot be told apart from a real zero.
 */
package com.gartanor.b2bshop.app.setting.model;

/**
 * Describe:签到返回数据
 */

public class SignBean  {

    private int FPoints;

    private int Num2;

    private int SignInPoint;
    private int ContinuousDays;
    private int ContinuousPoint;

    public int getSignInPoint() {
        return SignInPoint;
    }

    public void setSignInPoint(int SignInPoint) {
        this.SignInPoint = SignInPoint;
    }

    public int getNum2() {
        return Num2;
    }

    public void setNum2(int Num2) {
        this.Num2 = Num2;
    }

    public int getContinuousDays() {
        return ContinuousDays;
    }

    public void setContinuousDays(int ContinuousDays) {
        this.ContinuousDays = ContinuousDays;
    }

    public int getContinuousPoint() {
        return ContinuousPoint;
    }

    public void setContinuousPoint(int ContinuousPoint) {
        this.ContinuousPoint = ContinuousPoint;
    }

    public int getFPoints() {
        return FPoints;
    }

    public void setFPoints(int FPoints) {
        this.FPoints = FPoints;
    }

}
