/*
 * Holds one semester's saved result: total credits, the credit-weighted grade sum and the
 * per-subject grades in subject order. Semester turns it into JSON with Gson, and Util reads it
 * back under keys such as "sem3". The empty constructor and public fields let Gson build it.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import java.util.List;

public class SemesterSaveItem {
    public int Total_sub_credits;//number of credits
    public int Total_credits_scored;//credit wise sum of grades
    public List<String> grades;//grade list

    public SemesterSaveItem()
    {}

    /**
     * Keeps the given list itself rather than a copy; Semester converts it to JSON right away,
     * before its next press clears that list.
     */
    public SemesterSaveItem(int Total_sub_credits, int Total_credits_scored, List<String>grades)
    {
        this.Total_sub_credits=Total_sub_credits;
        this.Total_credits_scored=Total_credits_scored;
        this.grades=grades;
    }

    public int getTotal_sub_credits() {
        return Total_sub_credits;
    }

    public void setTotal_sub_credits(int total_sub_credits) {
        Total_sub_credits = total_sub_credits;
    }

    public int getTotal_credits_scored() {
        return Total_credits_scored;
    }

    public void setTotal_credits_scored(int total_credits_scored) {
        Total_credits_scored = total_credits_scored;
    }

    public List<String> getGrades() {
        return grades;
    }

    public void setGrades(List<String> grades) {
        this.grades = grades;
    }
}
