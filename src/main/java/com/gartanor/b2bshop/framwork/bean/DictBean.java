/*
 * Mutable value object of ten fields: an id, a code, a name, a description, a type and a rest org
 * each given by id and name, and two extra strings. Each field has a plain getter and setter with
 * no validation, conversion or side effects.
 */
package com.gartanor.b2bshop.framwork.bean;

public class DictBean {

    /**
     * The string fields stay null until their setters run.
     */
    private String Backup1;
    private String Backup2;
    private String Code;
    private String Description;
    /**
     * The int fields Id, RestOrgId and TypeId default to 0 when never set, so 0 cannot be told
     * apart from a missing value.
     */
    private int Id;
    private String Name;
    private int RestOrgId;
    private String RestOrgName;
    private int TypeId;
    private String TypeName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public int getRestOrgId() {
        return RestOrgId;
    }

    public void setRestOrgId(int restOrgId) {
        this.RestOrgId = restOrgId;
    }

    public String getRestOrgName() {
        return RestOrgName;
    }

    public void setRestOrgName(String restOrgName) {
        this.RestOrgName = restOrgName;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        this.TypeId = typeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getBackup1() {
        return Backup1;
    }

    public void setBackup1(String backup1) {
        this.Backup1 = backup1;
    }

    public String getBackup2() {
        return Backup2;
    }

    public void setBackup2(String backup2) {
        this.Backup2 = backup2;
    }
}
