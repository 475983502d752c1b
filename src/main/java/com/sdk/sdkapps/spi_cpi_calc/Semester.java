/*
 * Shows one semester's subjects, loaded from Firebase, and computes its SPI as the credit-weighted
 * average of the chosen grades. onCreate reads the "sem" extra and sets the title, then populate
 * builds a Firebase path from profile values saved in the "file" preferences. It reads that path
 * once into itemList and builds the adapter with any grades saved earlier. The button handler
 * walks the same itemList and sums grade × credits and credits. If "save" is checked it stores the
 * totals as JSON under the sem key, and it always shows the SPI in a dialog.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Semester extends AppCompatActivity {
    RecyclerView recyclerView;
    SemRecycleViewAdapter adapter;
    String sem;
    SemRecycleViewItem item;
    /**
     * Filled asynchronously by the Firebase callback in populate and read by the button handler,
     * so a press before the data arrives sees an empty list.
     */
    List<SemRecycleViewItem> itemList=new ArrayList<>();
    /**
     * Running sums rebuilt on every button press: grade × credits per subject, and plain credits.
     */
    Integer Total_credits_scored,Total_sem_credits;
    Double SPI;
    /**
     * Grades as strings in itemList order, so a saved grade can be matched back to its subject by
     * position.
     */
    List<String> grades=new ArrayList<>();
    private DatabaseReference firebasedb;
    RelativeLayout relativeLayout,relativeLayoutprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_semester);
        relativeLayout=findViewById(R.id.RelLayout);
        relativeLayoutprogress=findViewById(R.id.progressbarlayout);

        firebasedb=FirebaseDatabase.getInstance().getReference();
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE removes the banner from layout when no ad loads, so it leaves no empty
                // slot.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });

        // The same sem value selects the Firebase child, names the preferences key for saved
        // grades and gives the title.
        sem=getIntent().getStringExtra("sem");
        getSupportActionBar().setTitle(Util.semesterName(sem));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.d("Semester.java",sem);
        recyclerView=findViewById(R.id.recyclerview);
        final LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The shared choices "0" to "10" are set on the item class before populate creates the
        // adapter.
        SemRecycleViewItem.grade_list=Util.gradeList();
        populate();
        final Button button=findViewById(R.id.btn);


       final CheckBox save=findViewById(R.id.save);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset here so repeated presses don't add onto the previous result.
                Total_credits_scored=0;
                Total_sem_credits=0;
                grades.clear();
                for(int i=0;i<itemList.size();i++)
                {
                    int grade;
                    Log.d("Gradesize"+i,""+itemList.size());
                   // A subject with no grade counts as 0 but still adds its credits, so it lowers
                   // the SPI.
                   if(itemList.get(i).getGrade() ==null)
                       grade=0;
                   else
                       grade= Integer.parseInt(itemList.get(i).getGrade());
                   grades.add(Integer.toString(grade));

                    int credits=itemList.get(i).getCredits();
                    Log.d("credits",Integer.toString(credits));
                    // Example: credits 4 with grade 8 and credits 3 with no grade give 32 scored
                    // and 7 credits.
                    Total_credits_scored=Total_credits_scored+(grade)*(credits);
                    Total_sem_credits=Total_sem_credits+(credits);


                }
                // With no subjects there is no SPI to show or save.
                if(Total_sem_credits==0)
                    return;
                // Continuing that example, 32 / 7 ≈ 4.571; the cast avoids integer division, which
                // would give 4.
                SPI=((double)Total_credits_scored)/Total_sem_credits;

                if(save.isChecked())
                {
                    //saving the details
                    SemesterSaveItem s=new SemesterSaveItem(Total_sem_credits,Total_credits_scored,grades);

                    Gson gson=new Gson();
                    String json=gson.toJson(s);
                    SharedPreferences sharedPref=getSharedPreferences("file",MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPref.edit();
                    // Stored under the sem key, for example "sem3", which Util.getSavedGrades and
                    // Util.calulateCPI read back; commit writes synchronously.
                    editor.putString(sem,json);
                    editor.commit();


                }

                SPIDialog d=new SPIDialog();
                Bundle bundle=new Bundle();
                // The unrounded SPI is handed to the dialog.
                bundle.putDouble("spi",SPI);
                d.setArguments(bundle);
                d.show(getFragmentManager(),"Dialog");
            }
        });

    }
    /**
     * Clears the list before reloading, so the view never shows subjects twice. The four profile
     * values saved in preferences choose which subject list is read.
     */
    private void populate()
    {
        //Getting details
        itemList.clear();
        SharedPreferences sharedPref=getSharedPreferences("file",MODE_PRIVATE);
        String college=sharedPref.getString("college","gg");
        String batch=sharedPref.getString("batch","gg");
        String course=sharedPref.getString("course","gg");
        String branch=sharedPref.getString("branch","gg");
        //Making database format
        college=Util.makedbString(college);
        batch=Util.makedbString(batch);
        course=Util.makedbString(course);
        branch=Util.makedbString(branch);
        Log.d("Populate",college+batch+course+branch);

        // The path is data/colleges/<college>/<batch>/<course>/<branch>/<sem>, and each child
        // under it is one subject.
        DatabaseReference myRef=firebasedb.child("data").child("colleges").child(college).child(batch).child(course).child(branch).child(sem);

        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot postSnapshot:dataSnapshot.getChildren())
                {
                    SemRecycleViewItem it=postSnapshot.getValue(SemRecycleViewItem.class);
                    // Copies only code, name and credits into a fresh item, so any grade comes
                    // from the saved grades instead of the database.
                    item=new SemRecycleViewItem(it.getSub_code(),it.getSub_name(),it.getCredits());
                    itemList.add(item);
                    Log.d("Semester 1 ",it.getSub_name()+it.getCredits());
                }
                //Showing ui
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayoutprogress.setVisibility(View.GONE);
                // The saved grades are passed by position; with nothing saved the adapter gets
                // itemList.size() zeros.
                adapter=new SemRecycleViewAdapter(Semester.this,itemList,Util.getSavedGrades(itemList.size(),sem,Semester.this));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure only the progress view is hidden and the error text is shown; the
                // main layout stays hidden.
                relativeLayoutprogress.setVisibility(View.GONE);
                Toast.makeText(Semester.this,databaseError.getMessage(),Toast.LENGTH_LONG).show();
            }
        });


    }


}
