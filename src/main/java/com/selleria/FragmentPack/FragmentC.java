/*
 * Lists the group C sounds the same way FragmentA and FragmentB list theirs. onCreateView resolves
 * the raw resources "c0" up to the last index below MyConstants.TOTAL_SOUND_C into ids. It then
 * pairs those ids with the names from GetResources.ArrayResourceC in a RingtoneAdapter tagged with
 * the "c" prefix. For the ADMOB and APPLOVIN-M ad settings, the list gets an AdmobAdAdapter
 * wrapping that adapter, configured with the native ad unit and the interval from SettingsAlien.
 */
package com.selleria.FragmentPack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.Utils.GetResources;
import com.selleria.pigeonsounds.MyConstants;
import com.selleria.pigeonsounds.R;
import com.selleria.pigeonsounds.SettingsAlien;
import com.selleria.pigeonsounds.model.AdmobAdAdapter;
import com.selleria.pigeonsounds.model.RingtoneAdapter;

public class FragmentC extends Fragment {

    /**
     * The "c" prefix names both the raw resources and the favorite keys that FragmentFavorite
     * scans.
     */
    public static String TAG_NAME_C = "c";
    RecyclerView listView;
    /**
     * Sized by TOTAL_SOUND_C, so the loop below fills every slot.
     */
    private int [] sound = new int[MyConstants.TOTAL_SOUND_C];
    /**
     * No assignment reaches this field, so it is null when passed to ArrayResourceC.
     */
    private String[] soundName;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmenta, container, false);
        listView = v.findViewById(R.id.listview);
        listView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),1);
        listView.setLayoutManager(gridLayoutManager);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_C));

        for (int i = 0; i < MyConstants.TOTAL_SOUND_C; i++) {
            String tempName =TAG_NAME_C + String.valueOf(i);

            // getIdentifier gives 0 for a name such as "c7" if no such raw resource exists.
            sound[i] = getResources().getIdentifier(tempName, "raw", getActivity().getPackageName());
        }

        RingtoneAdapter customAdapter = new RingtoneAdapter(GetResources.ArrayResourceC(getActivity(),soundName), getActivity(), sound,FragmentC.TAG_NAME_C);
        listView.setAdapter(customAdapter);

        if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {

            AdmobAdAdapter admobAdAdapter = AdmobAdAdapter
                    .Builder
                    .with(SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN, customAdapter, "small")
                    .adItemInterval(SettingsAlien.INTERVAL_NATIVE)
                    .build();

            // Set after the plain adapter, so the ad wrapper is what the list ends up using.
            listView.setAdapter(admobAdAdapter);
        }

        return v;
    }

}
