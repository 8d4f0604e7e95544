/*
 * Builds a list of favorite sounds drawn from groups A, B and C. It sizes three parallel arrays
 * from the stored "arraySize" value. It then scans each group's keys in order, and for every key
 * whose stored value is not -1 it appends the stored value, the group's display name for that
 * index and the key itself. The filled arrays go into a RingtoneAdapter tagged "f". soundNick and
 * customAdapter are static, so they are shared through the class rather than held per instance.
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
import com.selleria.Utils.PrefMemory;
import com.selleria.pigeonsounds.MyConstants;
import com.selleria.pigeonsounds.R;
import com.selleria.pigeonsounds.model.RingtoneAdapter;

public class FragmentFavorite extends Fragment {


    RecyclerView listView;
    private int [] sound ;
    private String[] soundName;
    public static String[] soundNick;
    /**
     * Starts at -1 and is incremented before each write, so the first favorite found goes to index
     * 0.
     */
    private int  i = -1;
    public static RingtoneAdapter customAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmenta, container, false);
        listView = v.findViewById(R.id.listview);
        listView.setHasFixedSize(true);
        GridLayoutManager list = new GridLayoutManager(getActivity(),1);
        listView.setLayoutManager(list);

        // Each favorite found takes one slot, so arraySize must be at least the number of keys
        // with a value other than -1, or a write throws ArrayIndexOutOfBoundsException.
        soundName = new String[PrefMemory.ReadArraySize(getActivity(),"arraySize")];
        soundNick = new String[PrefMemory.ReadArraySize(getActivity(),"arraySize")];
        sound = new int[PrefMemory.ReadArraySize(getActivity(),"arraySize")];

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_F));

        for (int j = 0; j < MyConstants.TOTAL_SOUND_A; j++) {

            // A value of -1 means the key is not a favorite. If only "a2" and "b0" hold other
            // values, i goes from -1 to 0 for "a2" and to 1 for "b0", and soundNick becomes {"a2",
            // "b0"}.
            int myInt = PrefMemory.ReadStringPreferences(getActivity(), FragmentA.TAG_NAME_A + String.valueOf(j));

            if (myInt!= -1){
                i++;
                // Reads the same key a second time and stores its value as the sound entry.
                sound[i] = PrefMemory.ReadStringPreferences(getActivity(), FragmentA.TAG_NAME_A + String.valueOf(j));

                // Indexed by j, the position within group A, while the result is written at i, the
                // position in the favorites list.
                soundName[i] = GetResources.ArrayResourceA(getActivity(),soundName)[j];
                soundNick[i] = FragmentA.TAG_NAME_A + j;

            }
        }

        // Runs after group A, so B favorites follow A favorites in the list.
        for (int j = 0; j < MyConstants.TOTAL_SOUND_B; j++) {
            int myInt = PrefMemory.ReadStringPreferences(getActivity(), FragmentB.TAG_NAME_B + String.valueOf(j));

            if (myInt!=-1) {
                i++;

                sound[i] = PrefMemory.ReadStringPreferences(getActivity(), FragmentB.TAG_NAME_B + String.valueOf(j));

                soundName[i] = GetResources.ArrayResourceB(getActivity(),soundName)[j];

                soundNick[i] = FragmentB.TAG_NAME_B + j;

            }
        }


        // Group C comes last and continues the same counter i.
        for (int j = 0; j < MyConstants.TOTAL_SOUND_C; j++) {

            int myInt = PrefMemory.ReadStringPreferences(getActivity(), FragmentC.TAG_NAME_C + String.valueOf(j));

            if (myInt!=-1) {
                i++;

                sound[i] = PrefMemory.ReadStringPreferences(getActivity(), FragmentC.TAG_NAME_C + String.valueOf(j));

                soundName[i] = GetResources.ArrayResourceC(getActivity(),soundName)[j];

                soundNick[i] = FragmentC.TAG_NAME_C + j;


            }
        }

        // The "f" tag sets this adapter apart from the group prefixes "a", "b" and "c".
        customAdapter = new RingtoneAdapter(soundName, getActivity(), sound,"f");
        listView.setAdapter(customAdapter);
        return v;
    }
}
