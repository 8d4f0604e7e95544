package com.selleria.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selleria.pigeonsounds.R;
import com.selleria.pigeonsounds.model.RingtoneAdapter;

public class PrefMemory {

    //fonction pour faire la sauvegarde d'un element favories
    public static void WritePrefernces(Context context, String prefKey, int prefValue) {
        // commit() writes synchronously, so a read straight after this call already sees the new
        // value.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(prefKey, prefValue);
        editor.commit();
    }


    // fonction pour faire la lecture d'une elements sauvegarder en favorie
    public static int ReadStringPreferences(Context context, String prefKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means "not a favourite": every favourite check compares against it, so a stored value
        // of -1 also reads as absent.
        return prefs.getInt(prefKey, -1);
    }

    // fonction qui permet de supprimer un element already set en favories
    public static void RemovePreferences(Context context, String prefKey) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(prefKey); // remove the key from shared preference editor
        edit.commit();
    }


    /**
     * Efface toutes les préférences.
     *
     * @param context Un contexte permettant d'accéder aux préférences
     */
    public static void ClearPreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * Toggles a favourite. The key is the tone name plus its index, e.g. "A" and 3 give "A3". The
     * "arraySize" counter moves by one on each side so it matches the number of stored favourites.
     */
    public static void FavSetterButton(Context context, String nameTone, int ValTone, RingtoneAdapter.ViewHolder displayFav, int[] IconSetter) {
        if (ReadStringPreferences(context, nameTone + String.valueOf(ValTone)) != -1) {
            RemovePreferences(context, nameTone + String.valueOf(ValTone));
            WritePrefernces(context, "arraySize", ReadArraySize(context, "arraySize") - 1);
            displayFav.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav));

        } else {
            displayFav.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav_ok));
            // The value stored under the key is IconSetter[ValTone], so ValTone must be a valid
            // index into IconSetter.
            WritePrefernces(context, nameTone + String.valueOf(ValTone), IconSetter[ValTone]);
            WritePrefernces(context, "arraySize", ReadArraySize(context, "arraySize") + 1);
        }
    }

    /**
     * afficher l'icone vert si la sonnerie est favorie.
     *
     * @param context Un contexte permettant d'accéder aux préférences.
     */
    public static void FavSetterAdapter(Context context, String nameTone, int ValTone, RingtoneAdapter.ViewHolder displayFav, int[] IconSetter) {
        // Only shows the icon and writes nothing; uses the same name+index key as FavSetterButton.
        if (ReadStringPreferences(context, nameTone + String.valueOf(ValTone)) != -1) {
            displayFav.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav_ok));
        } else {
            displayFav.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav));
        }
    }

    /**
     * est une fonction qui permet de connaitre le nombre d'eleement ajouter en Favories
     *
     * @param context Un contexte permettant d'accéder aux préférences.
     * @param arraySize mot clé d'ajout/suppression d'une sonnerie en favories.
     */
    public static int ReadArraySize(Context context, String arraySize) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0 when no favourite has been counted yet.
        return prefs.getInt(arraySize, 0);
    }
}
