package com.sdk.sdkapps.spi_cpi_calc;

import java.util.List;

/**
 * One subject in a semester: its code, name, credit count and the grade currently chosen for it.
 */
public class SemRecycleViewItem {
    public String sub_code,sub_name;
    public int credits;
    /**
     * Static, so every subject shares a single list of grade options. Setting it for one item sets
     * it for all.
     */
    static List<String> grade_list;
    String grade;
    public SemRecycleViewItem(){

    }
    public SemRecycleViewItem(String sub_code,String sub_name,int credits){
        this.sub_code=sub_code;
        this.sub_name=sub_name;
        this.credits=credits;

    }
    /**
     * grade stays null until this is called. The adapter calls it when it is built and when the
     * row is bound.
     */
    public void setGrade(String grade){
        this.grade=grade;
    }
    public String getSub_code(){
        return this.sub_code;
    }

    public String getSub_name(){
        return this.sub_name;
    }

    public int getCredits(){
        return this.credits;
    }

    public List<String> getGrade_list(){
        return this.grade_list;
    }

    public String getGrade(){
        return this.grade;
    }
}
