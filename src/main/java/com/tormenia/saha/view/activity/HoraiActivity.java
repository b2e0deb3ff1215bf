/*
 * Shows the horai periods passed in the launching intent's "lstHorais" extra in a RecyclerView,
 * under a toolbar with a back arrow. Views are bound before use. The adapter is created only when
 * the extra holds a non-empty list; otherwise the list has no adapter and shows nothing.
 */
package com.tormenia.saha.view.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormenia.saha.R;
import com.tormenia.saha.model.common.valueobjects.HoraiVO;
import com.tormenia.saha.presenter.HoraiAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class HoraiActivity extends AppCompatActivity {

    @BindView(R.id.app_bar)
    Toolbar mToolbar;

    @BindView(R.id.horai_recyclerview)
    RecyclerView mHoraiRecyclerView;
    private ArrayList<HoraiVO> lstHorai;
    private HoraiAdapter horaiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horai);
        // Binding must follow setContentView, because the lookups search the window's decor view.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mHoraiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHoraiRecyclerView.setHasFixedSize(true);

        if(getIntent().getExtras()!=null && getIntent().getExtras().get("lstHorais")!=null){


            // The extra is cast unchecked; a value that is not a list would throw
            // ClassCastException here.
            lstHorai   = (ArrayList<HoraiVO>) getIntent().getExtras().get("lstHorais");

            if(lstHorai!=null && lstHorai.size()>0){
                // The rows are named after the weekday of the listed day
                Calendar listDay = Calendar.getInstance();
                // Only the first entry's start time picks the day that names every row.
                listDay.setTime(lstHorai.get(0).getStartTime());
                horaiAdapter = new HoraiAdapter(lstHorai, this, listDay);
                mHoraiRecyclerView.setAdapter(horaiAdapter);
            }
        }



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }


        return super.onOptionsItemSelected(item);
    }
}
