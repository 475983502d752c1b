/*
 * Collects the user's college, batch, course and branch from four dependent spinners filled from
 * the Firebase database, stores them in the "file" preferences and moves on to MainActivity; when
 * a choice was saved earlier it goes straight there. Loading runs as a chain: getColleges fills
 * the college list, then each level's read passes its selected entry to the next getter until
 * getBranch shows the form and hides the progress layout. Choosing a new entry on a spinner reruns
 * the chain from the level below it. Each level owns one list and one spinner, and the Submit
 * handler relies on the two matching.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class CollectData extends AppCompatActivity {
    /**
     * Each spinner is looked up only when its getter first runs, so it stays null until that level
     * starts loading; Submit touches them only after all four lists are non-empty, and by then
     * each has been assigned.
     */
    MaterialSpinner Spinnercollege,Spinnerbatch,Spinnercourse,Spinnerbranch;
    /**
     * Entries of each level as read from the database, in snapshot order; each list is cleared
     * when its level starts reloading, so an empty list also means the level is still loading.
     */
    List<String> college_list= new ArrayList<>();
    List<String> batch_list= new ArrayList<>();
    List<String> course_list= new ArrayList<>();
    List<String> branch_list= new ArrayList<>();
    /**
     * Root of the database; every read path starts under its "data" child.
     */
    private DatabaseReference firebasedb;
    /**
     * relativeLayout holds the form and is made visible once branches load; relativeLayoutprogress
     * is the loading view, hidden on that load or on any read error.
     */
    RelativeLayout relativeLayout,relativeLayoutprogress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same preferences file the Submit handler writes, read here to decide whether to skip
        // the form.
        final SharedPreferences sharedPref = getSharedPreferences("file", MODE_PRIVATE);

        firebasedb = FirebaseDatabase.getInstance().getReference();
        setContentView(R.layout.activity_collect_data);
        relativeLayout=findViewById(R.id.relLayout);
        relativeLayoutprogress=findViewById(R.id.progressbarlayout);

        // Only a completed Submit sets this flag, so the form keeps appearing until the user
        // submits once.
        boolean b = sharedPref.getBoolean("saved", false);
        if (b) {
            // The stored college is read only for logging before leaving.
            String college = sharedPref.getString("college", "ggg");
            Log.d(college,college);
            Intent i = new Intent(CollectData.this, MainActivity.class);
            startActivity(i);
            // Finishing removes this screen from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        } else {
            // Starts the load chain; on the skip path nothing is read from the database.
            getColleges();
        }

        Button btnSubmit= findViewById(R.id.btnSubmit) ;
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selected index is used against the list last passed to that spinner through
                // setItems, so each list and its spinner must hold the same entries in the same
                // order. A list is empty while its entries are loading, or when the database holds
                // none; Submit then does nothing.
                if(college_list.isEmpty()||batch_list.isEmpty()||course_list.isEmpty()||branch_list.isEmpty())
                    return;
                int x = Spinnercollege.getSelectedIndex();
                String college = college_list.get(x);

                x = Spinnerbatch.getSelectedIndex();
                String batch = batch_list.get(x);

                x = Spinnercourse.getSelectedIndex();
                String course = course_list.get(x);

                x = Spinnerbranch.getSelectedIndex();
                String branch = branch_list.get(x);

                Log.d("Values", college + batch + course + branch);
                SharedPreferences sharedPref = getSharedPreferences("file", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("saved", true);
                editor.putString("college", college);
                editor.putString("batch", batch);
                editor.putString("course", course);
                editor.putString("branch", branch);
                // commit writes synchronously, so the saved flag is stored before MainActivity
                // starts and the next launch skips this screen.
                editor.commit();
                Intent i = new Intent(CollectData.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Returns true only when an active network exists and is connected; a null active network
     * counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * A failed read at any level stops the loading spinner and shows the database's message.
     */
    private void showReadError(DatabaseError databaseError) {
        relativeLayoutprogress.setVisibility(View.GONE);
        Toast.makeText(CollectData.this,databaseError.getMessage(),Toast.LENGTH_LONG).show();
    }

    private void getColleges(){

        // The college names are the children of data/college_list.
        DatabaseReference myColleges=firebasedb.child("data").child("college_list");
        Spinnercollege=findViewById(R.id.college);
        college_list.clear();
        // Reads once rather than listening, so later database changes do not refresh the spinner.
        myColleges.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String value = postSnapshot.getValue(String.class);
                    college_list.add(value);
                    Log.d("sdk",value);
                }
                // setItems gets the same list object that Submit indexes, which keeps spinner
                // positions and list positions aligned.
                Spinnercollege.setItems(college_list);

                // Loads the batches of whichever college the spinner reports as selected; with no
                // colleges the chain stops, the progress view stays and the form stays hidden.
                int x = Spinnercollege.getSelectedIndex();
                if(!college_list.isEmpty())
                    getBatch(college_list.get(x));

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                showReadError(databaseError);
            }
        });

        // Picking a college reloads batches, and through their callbacks courses and branches, for
        // the new college.
        Spinnercollege.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, ""+item, Snackbar.LENGTH_LONG).show();
                getBatch(item);
            }
        });
    }

    private void getBatch(String college){
        // c is the converted college key; it goes into the batch path and is handed to getCourse
        // by both the first-load callback and the selection listener.
        final String c = Util.makedbString(college);
        Log.d("getBatch",c);
        DatabaseReference myBatches=firebasedb.child("data").child("colleges").child(c).child("batch_list");
        Spinnerbatch=findViewById(R.id.batch);
        // Clearing at once makes Submit ignore clicks until the new batches arrive.
        batch_list.clear();
        myBatches.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared again because two reads for different colleges can both finish; clearing
                // before filling keeps only the entries of the last one to return instead of both
                // combined.
                batch_list.clear();
                for(DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String value = postSnapshot.getValue(String.class);
                    batch_list.add(value);
                    Log.d("sdk", value);
                }
                Spinnerbatch.setItems(batch_list);
                int x = Spinnerbatch.getSelectedIndex();
                // With no batches the chain stops here, so courses and branches are not loaded and
                // the form stays hidden.
                if(!batch_list.isEmpty())
                    getCourse(c,batch_list.get(x));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                showReadError(databaseError);
            }
        });
        // The listener captures this call's c, so a new batch choice loads courses under the
        // college whose batches are shown.
        Spinnerbatch.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, ""+item, Snackbar.LENGTH_LONG).show();
                getCourse(c,item);
            }
        });
    }

    private void getCourse(String college,String batch){
        final String c =Util.makedbString(college);
        final String b=Util.makedbString(batch);
        // Courses sit under data/colleges/<college>/<batch>/course_list, both keys passed through
        // Util.makedbString.
        DatabaseReference myCourses=firebasedb.child("data").child("colleges").child(c).child(b).child("course_list");
        Spinnercourse=findViewById(R.id.course);
        course_list.clear();
        myCourses.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                course_list.clear();
                for(DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String value = postSnapshot.getValue(String.class);
                    course_list.add(value);
                    Log.d("sdk",value);
                }
                Spinnercourse.setItems(course_list);
                int x = Spinnercourse.getSelectedIndex();
                if(!course_list.isEmpty())
                    getBranch(c,b,course_list.get(x));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                showReadError(databaseError);
            }
        });
        // Captures c and b, so choosing a course reloads branches for the college and batch this
        // call read.
        Spinnercourse.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, ""+item, Snackbar.LENGTH_LONG).show();
                getBranch(c,b,item);
            }
        });
    }

    private void getBranch(String college,String batch,String course){
        String c = Util.makedbString(college);
        String b= Util.makedbString(batch);
        String cs=Util.makedbString(course);
        // Last level of the path: data/colleges/<college>/<batch>/<course>/branch_list.
        DatabaseReference myBranches=firebasedb.child("data").child("colleges").child(c).child(b).child(cs).child("branch_list");
        Spinnerbranch=findViewById(R.id.branch);
        branch_list.clear();
        myBranches.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                branch_list.clear();
                for(DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String value = postSnapshot.getValue(String.class);
                    branch_list.add(value);
                    Log.d("sdk",value);
                }
                Spinnerbranch.setItems(branch_list);
                // The form appears only here, after a branch read returns, even if it returned no
                // branches; Submit still ignores clicks while branch_list is empty.
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayoutprogress.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                showReadError(databaseError);
            }
        });
        // No further level depends on branch, so a selection only shows a snackbar; the chosen
        // index is read at Submit.
        Spinnerbranch.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Snackbar.make(view, ""+item, Snackbar.LENGTH_LONG).show();

            }
        });


    }
}
