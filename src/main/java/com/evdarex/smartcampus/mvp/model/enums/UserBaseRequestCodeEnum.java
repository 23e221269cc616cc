package com.evdarex.smartcampus.mvp.model.enums;

/**
 * Profile field being edited; the index is also the request code. Phone must not be 2/3/4 (photo codes).
 */
public enum UserBaseRequestCodeEnum {
    Name("昵称", 2),
    Dormitory("宿舍", 3),
    Phone("手机号", 5);

    private String name;
    private int index;

    UserBaseRequestCodeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /** Null for an unknown code. */
    public static UserBaseRequestCodeEnum valueOf(int index) {
        for (UserBaseRequestCodeEnum e : values()) {
            if (e.getIndex() == index) {
                return e;
            }
        }
        return null;
    }
}
