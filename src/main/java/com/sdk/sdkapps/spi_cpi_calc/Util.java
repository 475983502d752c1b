/*
 * Static helpers shared by the screens: database path formatting, grade choices, rounding,
 * semester display names and counts, and the saved semester records. Each record is a JSON
 * SemesterSaveItem stored under "sem1" to "sem10" in the "file" preferences, written by Semester.
 * getSavedGrades restores one record's grades, calulateCPI combines all records, and
 * deleteSemesterDetails removes them.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Util {
    public static String makedbString ( String s)
    {
        // Example: "Computer Science" becomes "computer_science".
        return s.replace(" ","_").toLowerCase();
    }
    public static List<String>gradeList()
    {
        List<String>g=new ArrayList<>();
        // The loop is inclusive, giving 11 entries, "0" through "10".
        for(int i=0;i<=10;++i) {
            g.add(Integer.toString(i));
        }
        return g;
    }
    public static double decimalFormatter(double num)
    {
        // fixed '.' separator so the result can be parsed back on any locale
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // "#.##" keeps at most two decimals and drops trailing zeros, for example 8.456 → "8.46" →
        // 8.46 and 7.5 → "7.5".
        return Double.valueOf(df.format(num));
    }
    public static String semesterName(String sem)
    {
        if(sem.equals("sem1"))
            sem="Semester 1";
        else if(sem.equals("sem2"))
            sem="Semester 2";
        else if(sem.equals("sem3"))
            sem="Semester 3";
        else  if(sem.equals("sem4"))
            sem="Semester 4";
        else  if(sem.equals("sem5"))
            sem="Semester 5";
        else  if(sem.equals("sem6"))
            sem="Semester 6";
        else  if(sem.equals("sem7"))
            sem="Semester 7";
        else  if(sem.equals("sem8"))
            sem="Semester 8";
        else  if(sem.equals("sem9"))
            sem="Semester 9";
        else  if(sem.equals("sem10"))
            sem="Semester 10";
        // A key outside sem1 to sem10 is returned unchanged.
        return sem;
    }
    public static int getNumSemester(Context context)
    {
        int num_sem=8;
        SharedPreferences sharedPref=context.getSharedPreferences("file", Context.MODE_PRIVATE);
        String course=sharedPref.getString("course"," ");
        // Only this exact course string gives 10 semesters; any other value, or none, gives 8.
        if(course.equals("B-Tech M-Tech Dual Degree"))
            num_sem=10;
        return num_sem;
    }
    public static List<String> getSavedGrades(int size, String sem, Context context)
    {
        List<String>grades=new ArrayList<>();
        SharedPreferences sharedPref=context.getSharedPreferences("file",Context.MODE_PRIVATE);
        String temp=sharedPref.getString(sem,"-");
        Gson gson=new Gson();//for string to object
        // "-" marks "no saved record", and then size zeros are returned as strings.
        if(temp.equals("-"))
        {
            for(int i=0;i<size;i++)
                grades.add("0");
        }
        else
        {
            SemesterSaveItem obj=gson.fromJson(temp,SemesterSaveItem.class);
            // The saved list is returned as stored, so its length is the subject count at the time
            // it was saved.
            grades=obj.getGrades();
        }
        Log.d("UTIL",grades.toString());
        return grades;

    }
    public static double calulateCPI(Context context)
    {
        int Total_sub_credits=0;//number of credits
        int Total_credits_scored=0;//credit wise sum of grades
        SemesterSaveItem obj;
        SharedPreferences sharedPref=context.getSharedPreferences("file",Context.MODE_PRIVATE);
        // Checks sem1 to sem10 whatever getNumSemester reports; semesters that were never saved
        // add nothing.
        for(int i=0;i<10;i++)
        {
            String temp=sharedPref.getString("sem"+(i+1),"-");//getting Semesterdetails from shared preference
            Gson gson=new Gson();//for string to object
            if(!temp.equals("-"))
            {
                obj=gson.fromJson(temp,SemesterSaveItem.class);//converted from string to object
                Total_sub_credits+=obj.getTotal_sub_credits();//overall credit
                Total_credits_scored+=obj.getTotal_credits_scored();//overall credits coressponding to grades

            }

        }
        // Example: sem1 saved as 20 credits and 160 scored, sem2 as 22 and 187, give 347 / 42 ≈
        // 8.2619, rounded to 8.26.
        Double CPI=((double)Total_credits_scored)/Total_sub_credits;//formulae
        CPI=decimalFormatter(CPI);//formatted to decimal places
        // A zero credit total forces the result to 0.0.
        if(Total_sub_credits==0)//to check if divide by zero
            CPI=0.0;
        return CPI;

    }
    public static void deleteSemesterDetails(Context context)
    {
        SharedPreferences sharedPref=context.getSharedPreferences("file",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPref.edit();
        for(int i=1;i<=10;i++)
        {
            // Removes only the semester records; college, batch, course and branch stay saved.
            editor.remove("sem"+i).commit();
        }

    }
    public static String feedback(Double SPI)
    {
        String feedback="";
        // Only exactly 10 gets the first message, and the bounds are strict, so 9.0 gets the "Good
        // Going" text and 5.0 gets the last one.
        if(SPI==10.00)
        {
            feedback="You are Genius! Only you can do is to teach others and share your knowledge";
        }
        else if(SPI>9.00)
        {
            feedback="Excelent! You are one of the best. Try to aim for a 10 if possible.";
        }
        else if(SPI>8.00)
        {
            feedback="Good Going! Try to maintain it in all semester.";
        }
        else if(SPI>7.00)
        {
            feedback="Nice! A little effort will make it great.";
        }
        else if(SPI>5.00)
        {
            feedback="Your result is Average! Work Harder and you will achieve a good grade.";

        }
        else {
            feedback = "This is Bad! But don't worry, Work Harder and you can improve it next time.";
        }
        return feedback;
    }

}
