/*
 * Feeds a RecyclerView one row per horai period and colours each row by the name CommonUtility
 * gives that position for the given day. The constructor computes the name array once.
 * onBindViewHolder then pairs horaiNames[position] with lstHorais.get(position), so both must be
 * in the same order and the array must have at least as many entries as the list. Each bind also
 * compares the current time with the period's bounds to mark the one that is running.
 */
package com.tormenia.saha.presenter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormenia.saha.R;
import com.tormenia.saha.model.common.valueobjects.HoraiVO;
import com.tormenia.saha.view.utils.CommonUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HoraiAdapter extends RecyclerView.Adapter<HoraiAdapter.ViewHolder> {
    private ArrayList<HoraiVO> lstHorais;
    private Context context;

    private Calendar calendar;
    /**
     * Indexed by position in step with lstHorais; if this array is shorter than the list, binding
     * throws.
     */
    private String[] horaiNames;

    public HoraiAdapter(ArrayList<HoraiVO> lstHorais, Context context, Calendar calendar) {
        this.lstHorais = lstHorais;
        this.context = context;
        this.calendar = calendar;
        this.horaiNames = CommonUtility.getHoraiArrayByDay(calendar, context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horai_row_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mHoraiLayout.setBackgroundColor(CommonUtility.getHoraiBackgroundColor(horaiNames[position], this.context));
        holder.mHoraiText.setTextColor(CommonUtility.getHoraiTextColor(horaiNames[position], this.context));
        holder.mHoraiTime.setTextColor(CommonUtility.getHoraiTextColor(horaiNames[position], this.context));

        holder.mHoraiText.setText(horaiNames[position]);
        // The label joins the display start and end strings with " - " and does not use the Date
        // bounds checked below.
        holder.mHoraiTime.setText(lstHorais.get(position).getDisplayStartTime() +" - "+lstHorais.get(position).getDisplayEndTime() );

        // Show the hour glass only on the horai that is running now
        holder.mHourGlass.setVisibility(View.GONE);
        if(new Date().after(lstHorais.get(position).getStartTime()) && new Date().before(lstHorais.get(position).getEndTime())){
            holder.mHourGlass.setVisibility(View.VISIBLE);
            holder.mHourGlass.setColorFilter(CommonUtility.getHoraiTextColor(horaiNames[position], this.context), PorterDuff.Mode.SRC_IN);

        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from the list alone, not from the names array.
        return lstHorais.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.horai_layout)
        LinearLayout mHoraiLayout;

        @BindView(R.id.horai_text)
        TextView mHoraiText;

        @BindView(R.id.horai_time)
        TextView mHoraiTime;

        @BindView(R.id.img_hour_glass)
        ImageView mHourGlass;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }
    }


}
