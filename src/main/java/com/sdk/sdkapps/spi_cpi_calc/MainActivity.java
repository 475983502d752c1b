package com.sdk.sdkapps.spi_cpi_calc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: one row per semester with its saved SPI, the CPI over all saves, and a button that
 * clears the saved semesters.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView cpi;
    List<RecycleViewItem> itemList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cpi=findViewById(R.id.cpi);
        recyclerView=findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Button clear=findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the semester saves go; the profile stays.
                Util.deleteSemesterDetails(MainActivity.this);
                populate();
            }
        });
    }

    /**
     * Read again on every return, so a save made on the semester screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        populate();
    }

    private void populate()
    {
        itemList.clear();
        SharedPreferences sharedPref=getSharedPreferences("file",MODE_PRIVATE);
        Gson gson=new Gson();
        int num_sem=Util.getNumSemester(this);
        for(int i=1;i<=num_sem;i++)
        {
            String temp=sharedPref.getString("sem"+i,"-");
            String spi="SPI: not saved";
            if(!temp.equals("-"))
            {
                SemesterSaveItem obj=gson.fromJson(temp,SemesterSaveItem.class);
                spi="SPI: "+Util.decimalFormatter(((double)obj.getTotal_credits_scored())/obj.getTotal_sub_credits());
            }
            itemList.add(new RecycleViewItem(Util.semesterName("sem"+i),spi));
        }
        recyclerView.setAdapter(new RecycleViewAdapter(this,itemList));
        cpi.setText("CPI: "+Util.calulateCPI(this));
    }
}
