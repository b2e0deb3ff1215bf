/*
 * Opens HoraiActivity with an Intent that carries, under "lstHorais", a list built by
 * CommonUtility.getHorais, then reads the RecyclerView it shows. row() binds a fresh view holder
 * by hand, so any position can be read without layout or scrolling. hourGlasses() uses row() to
 * count the rows whose hourglass icon is visible. The tests expect 24 rows for a day, no hourglass
 * for a past day, exactly one for today, and no adapter when the extra is missing.
 */
package com.tormenia.saha.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormenia.saha.R;
import com.tormenia.saha.model.common.valueobjects.HoraiVO;
import com.tormenia.saha.view.utils.CommonUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HoraiActivityTest {

    /** Opens the list as MainActivity.viewAllHorais does. */
    private RecyclerView open(ArrayList<HoraiVO> horais) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HoraiActivity.class);
        // A null list leaves the extra out entirely, which is the case the last test covers.
        if (horais != null) {
            intent.putExtra("lstHorais", horais);
        }
        return Robolectric.buildActivity(HoraiActivity.class, intent).setup().get().findViewById(R.id.horai_recyclerview);
    }

    private static View row(RecyclerView list, int position) {
        // Uses view type 0 and binds directly, bypassing layout, so rows beyond the visible area
        // can be checked as well.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int hourGlasses(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).findViewById(R.id.img_hour_glass).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void listsTheHoraisOfTheListedDay() {
        Calendar monday = Calendar.getInstance();
        // Milliseconds are not cleared here; only the day and the sunrise and sunset strings shape
        // the list.
        monday.set(2025, Calendar.JUNE, 2, 10, 0, 0);
        RecyclerView list = open(CommonUtility.getHorais(monday, "06:00", "18:00"));
        assertEquals(24, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("Shani", ((TextView) second.findViewById(R.id.horai_text)).getText().toString());
        // From 06:00 to 18:00 each day horai lasts 60 minutes. The first runs 06:00:00 to
        // 07:00:00, and the next starts one second after that end, so it runs 07:00:01 to
        // 08:00:01.
        assertEquals("07:00:01 - 08:00:01", ((TextView) second.findViewById(R.id.horai_time)).getText().toString());
        assertEquals(0, hourGlasses(list));

        // The same day bounds, but with today's calendar, are expected to mark exactly one row as
        // current.
        assertEquals(1, hourGlasses(open(CommonUtility.getHorais(Calendar.getInstance(), "06:00", "18:00"))));
    }

    @Test
    public void withoutTheListNothingIsShown() {
        assertNull(open(null).getAdapter());
    }
}
