/*
 * Distinguishes a complaint-or-suggestion form (code 0) from a review form (code 1). getEnum(int)
 * maps a stored code back to its constant.
 */
package com.evdarex.smartcampus.mvp.model.enums;

/**
 * 投诉建议或写评价
 */
public enum SuggestOrEvaluateEnum {

    SUGGEST("投诉建议",0),
    EVALUATE("写评价",1);

    private String name;
    private int index;

    public String getName() {
        return name;
    }

    SuggestOrEvaluateEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * The index getter is private, so outside code can read only the label. A code other than 0 or
     * 1 returns null.
     */
    public static SuggestOrEvaluateEnum getEnum(int code){
        for (SuggestOrEvaluateEnum soee : SuggestOrEvaluateEnum.values()){
            if (soee.getIndex() == code){
                return soee;
            }
        }
        return null;
    }

    private int getIndex() {
        return index;
    }
}
