/*
 * Copies property values between two objects by reflection, and deep-copies lists through Java
 * serialization. reflectionAttr walks the source's own declared fields, reads each through its
 * getter and, for every same-named field the target declares, calls the target's setter with that
 * value. The two private helpers build accessor names by upper-casing the first letter, and they
 * catch every reflection failure, print it and return "", so one bad accessor affects only its own
 * field and the copy carries on.
 */
package com.gartanor.b2bshop.framwork.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 类反射的工具类<br/>
 */
public class ClassReflection {

    public static void reflectionAttr(Object obj, Object tempObj) throws Exception {
        String objClassName = obj.getClass().getName();
        String tempClassName = tempObj.getClass().getName();
        Class objCls = Class.forName(objClassName);
        Class tempCls = Class.forName(tempClassName);

        // getDeclaredFields returns only fields declared on the class itself, so inherited
        // properties are not copied.
        Field[] objField = objCls.getDeclaredFields();
        Field[] tempField = tempCls.getDeclaredFields();
        ClassReflection classReflection = new ClassReflection();
        for (int i = 0; i < objField.length; i++) {
            if(objField[i].getName().equals("id"))continue;//id 字段不需要设置
            Object val = null;
            // Only primitive boolean uses the "is" getter; a Boolean wrapper field goes through
            // "get" like any other type.
            if (objField[i].getType() ==  boolean.class) {
                val = classReflection.invokeGetMethod(obj, objField[i].getName(),true);
            } else {
                val = classReflection.invokeGetMethod(obj, objField[i].getName(), false);
            }

            // Fields are matched by name only; the setter is then looked up with the target
            // field's declared type, so it must take exactly that type.
            for (int j = 0; j < tempField.length; j++) {
                if (objField[i].getName().equals(tempField[j].getName())) {
                    Object[] paramSetval = {val};
                    classReflection.invokeSetMethod(tempObj, tempField[j].getName(), paramSetval);
                }
            }
        }
    }

    private Object invokeGetMethod(Object obj, String field, boolean isboolean) {
        String methodName = "";
        Object value = "";
        String str = field.substring(0, 1);
        str = str.toUpperCase();

        // For example, field "userName" becomes "UserName", giving "isUserName" or "getUserName".
        methodName = str + field.substring(1);
        try {
            Method mtd = null;
            if (isboolean) {
                mtd = Class.forName(obj.getClass().getName()).getDeclaredMethod("is" + methodName);
            } else {
                mtd = Class.forName(obj.getClass().getName()).getDeclaredMethod("get" + methodName);
            }
            value = mtd.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private Object invokeSetMethod(Object obj, String field, Object[] paramsVal) {
        String methodName = "";
        Object value = "";
        String str = field.substring(0, 1);
        str = str.toUpperCase();
        methodName = str + field.substring(1);
        try {
            Class[] paramArr = new Class[1];
            Class cla = Class.forName(obj.getClass().getName());
            Field fie = cla.getDeclaredField(field);
            paramArr[0] = fie.getType();
            // getDeclaredMethod finds only setters declared on the target's own class, with a
            // parameter of the field's exact type.
            Method mtd = cla.getDeclaredMethod("set" + methodName, paramArr);
            // Method.invoke unboxes a wrapper value for a primitive parameter; a null or
            // mismatched value throws and is caught below.
            value = mtd.invoke(obj, paramsVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Every element and the list itself must be Serializable, otherwise writeObject throws
     * NotSerializableException to the caller. The result is a new list of new element objects;
     * references shared between elements stay shared inside the copy, because one writeObject call
     * keeps the object graph intact.
     */
    public static List deepCopy(List src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List) in.readObject();
    }
}
