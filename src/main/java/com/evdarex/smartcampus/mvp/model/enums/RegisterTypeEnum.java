/*
 * Names the purpose of a verification flow using codes 0 to 5: registration, forgotten password,
 * setting a phone number or password, and changing or recovering the card payment password.
 */
package com.evdarex.smartcampus.mvp.model.enums;

/**
 * 注册类型
 */
public enum RegisterTypeEnum {
    REGISTER("注册",0),
    FORGET_PWD("忘记密码",1),
    SET_PHONE("设置手机号",2),
    SET_PWD("设置密码",3),
    ATTER_ONECARD_PASWORD("修改一卡通密码",4),
    RETRIEVE_ONECARD_PASWORD("找回支付密码",5);

    private String name;
    private int index;

    RegisterTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Scans values() for the constant whose code equals index. For example, 3 gives SET_PWD, and
     * any code outside 0 to 5 gives null.
     */
    public static RegisterTypeEnum valueOf(int index){
        for (RegisterTypeEnum rte : values()){
            if (rte.getIndex() == index){
                return rte;
            }
        }
        return null;
    }
}
