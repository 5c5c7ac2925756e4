/*
 * Holds one selectable classification entry: its text and whether it is checked, both set by the
 * constructor and changeable afterwards through the setters, with no validation.
 */
package com.gartanor.b2bshop.app.main.model;

public class ProductClassifyBean {
    private boolean isCheck;
    private String classifyContent;

    public ProductClassifyBean(boolean ischeck, String content) {
        this.isCheck = ischeck;
        this.classifyContent = content;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getClassifyContent() {
        return classifyContent;
    }

    public void setClassifyContent(String classifyContent) {
        this.classifyContent = classifyContent;
    }
}
