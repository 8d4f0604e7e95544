/*
 * Lists pigeon sounds in a RecyclerView and lets each row play, share, favourite or install its
 * sound as a ringtone, notification or alarm. All rows share one static MediaPlayer and one static
 * CountDownTimer. playingIndex records which row is playing, and notifyDataSetChanged rebinds
 * every row so that only that row shows the pause icon and a live progress timer. TAG_NAME picks
 * the source: "f" means the favourites list, whose keys come from FragmentFavorite.soundNick. Any
 * other tag is a category prefix that is joined with the position to form the sound's key.
 */
package com.selleria.pigeonsounds.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.FragmentPack.FragmentClass;
import com.selleria.FragmentPack.FragmentFavorite;
import com.selleria.Utils.AppMet;
import com.selleria.Utils.PrefMemory;
import com.selleria.Utils.RingtonesManager;
import com.selleria.Utils.ShareSound;
import com.selleria.pigeonsounds.MainActivity;
import com.selleria.pigeonsounds.MyConstants;
import com.selleria.pigeonsounds.R;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RingtoneAdapter extends RecyclerView.Adapter {
    /**
     * Row titles; its length sets the item count. The same position also indexes sound, so both
     * arrays must line up.
     */
    String[] soundArray;
    /**
     * Raw resource ids passed to MediaPlayer.create and to the PrefMemory favourite helpers.
     */
    int[] sound;
    /**
     * Static, so it is shared by every adapter instance; the share button writes the tapped row's
     * position here before reading it back.
     */
    public static int static_position;
    /**
     * Compared with "f", "a", "b" and "c" in onBindViewHolder. Outside favourites it becomes the
     * key prefix, so tag "b" at position 4 gives "b4".
     */
    String TAG_NAME;
    public Context context;
    /**
     * onCreateViewHolder compares the view type with this value: a match inflates a sound row, and
     * any other type inflates the progress-bar layout.
     */
    private final int VIEW_ITEM = 0;

    public static Intent intent;
    /**
     * Static and shared by all rows and adapters. onBindViewHolder reads its duration whenever the
     * bound row is the playing one, so it must hold a created player at that point.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Position of the row currently playing, or -1 when nothing plays; it decides which row gets
     * the pause icon on rebind.
     */
    int playingIndex = -1;
    /**
     * Static handle to the progress timer so that any row's bind or click handler can cancel it
     * before starting another.
     */
    public static CountDownTimer mCountDownTimer;
    /**
     * Becomes true only on a tick, so cancel-and-reset blocks run only after a timer has actually
     * advanced the bar.
     */
    Boolean bolCountDown;
    public static final int PERMISSION_REQ33 = 2704;

    /**
     * Current progress step, shared by all rows. CountDownTimer starts the bar from it, so it must
     * be zeroed before a fresh playback.
     */
    int tickCount = 0;

    /**
     * Keeps references to the given arrays and context; nothing is played or loaded until rows are
     * bound.
     */
    public RingtoneAdapter(String[] array, Context cont, int[] sound, String tag_name) {
        bolCountDown = false;
        this.soundArray = array;
        this.sound = sound;
        TAG_NAME = tag_name;
        context = cont;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type chooses between the sound-row layout and the loading-bar layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mylistview, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Only sound rows are populated; progress rows stay as inflated.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTitle.setText(soundArray[position]);
            // Tints this row's progress bar with the app's progress colour on every bind.
            viewHolder.progressBar.getProgressDrawable().setColorFilter(
                    context.getResources().getColor(R.color.progres_color), PorterDuff.Mode.SRC_IN);

            // Rebinding the playing row, for example after notifyDataSetChanged, cancels the old
            // timer and starts a new one on this holder's bar. tickCount is not reset, so the bar
            // resumes from its current step.
            if (playingIndex == position) {
                viewHolder.img_pplay.setImageDrawable(context.getResources().
                        getDrawable(R.drawable.ic_action_pause_circle_outline));

                // One percent of the track length in ms, used as the tick interval; a 5000 ms
                // sound gives 50 ms per step.
                int one_percent = mediaPlayer.getDuration() / 100;
                mCountDownTimer.cancel();
                bolCountDown = false;
                CountDownTimer(viewHolder.progressBar, one_percent, viewHolder);

            }

            else {

                // Every non-playing row that is bound while a timer has ticked cancels that timer
                // and zeroes tickCount, so a recycled view does not keep animating.
                if (bolCountDown) {
                    mCountDownTimer.cancel();
                    tickCount = 0;
                    bolCountDown = false;
                }

                viewHolder.img_pplay.setImageDrawable(context.getResources().
                        getDrawable(R.drawable.ic_action_play_circle_outline));

            }


            // Favourites rows choose their artwork from the stored key and always show the filled
            // favourite icon, since every listed item is a favourite.
            if (TAG_NAME.equals("f")) {

                final String imageButtonName;
                imageButtonName = FragmentFavorite.soundNick[position];


                // Letters are tested in the order a, b, c, so the first match wins; a key such as
                // "c7" fails the first two tests and gets a3.
                if (imageButtonName.contains("a")) {
                    viewHolder.img_circle.setImageDrawable(context.getResources().getDrawable(R.drawable.a1));
                } else if (imageButtonName.contains("b")) {
                    viewHolder.img_circle.setImageDrawable(context.getResources().getDrawable(R.drawable.a2));
                } else if (imageButtonName.contains("c"))
                    viewHolder.img_circle.setImageDrawable(context.getResources().getDrawable(R.drawable.a3));
                viewHolder.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav_ok));


            } else {

                // Category rows use the fixed artwork for their tag and hand the holder to
                // PrefMemory.FavSetterAdapter, which receives the tag, position and sound ids to
                // set the row's favourite state.
                if (TAG_NAME.equals("a")) {
                    viewHolder.img_circle.setImageDrawable(context.getResources().getDrawable(R.drawable.a1));
                    PrefMemory.FavSetterAdapter(context, TAG_NAME, position, viewHolder, sound);
                } else if (TAG_NAME.equals("b")) {
                    viewHolder.img_circle.setImageDrawable(context.getResources().getDrawable(R.drawable.a2));
                    PrefMemory.FavSetterAdapter(context, TAG_NAME, position, viewHolder, sound);
                } else if (TAG_NAME.equals("c")) {
                    viewHolder.img_circle.setImageDrawable(context.getResources().getDrawable(R.drawable.a3));
                    PrefMemory.FavSetterAdapter(context, TAG_NAME, position, viewHolder, sound);
                }

            }


            // Tapping a row toggles its playback: tapping the playing row stops it, and tapping
            // any other row switches playback to that row.
            viewHolder.onClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Switching rows calls notifyDataSetChanged so the previously playing row is
                    // rebound with the play icon and its timer is cancelled.
                    if (position == playingIndex) {
                        playingIndex = -1;
                    } else {
                        playingIndex = position;
                        notifyDataSetChanged();
                    }

                    Log.i("adslog", "playingindex " + playingIndex);
                    Log.w("adslog", "pos " + mediaPlayer);


                    // On stop, a playing player is stopped, released and replaced with a new idle
                    // MediaPlayer, so the static field does not keep a released instance.
                    if (playingIndex == -1) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                        }
                        viewHolder.img_pplay.setImageDrawable(context.getResources().
                                getDrawable(R.drawable.ic_action_play_circle_outline));
                    } else {

                        // Clears this bar before the new track starts.
                        viewHolder.progressBar.setProgress(0);

                        // Releases the previous track, whichever row started it, before creating
                        // the player for this row's resource.
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaPlayer.create(context, sound[position]);

                        // Integer division drops the remainder: a 2350 ms sound gives 23 ms per
                        // tick, so the 100-step timer runs 2300 ms.
                        final int one_percent = mediaPlayer.getDuration() / 100;

                        // Cancels the old row's timer and zeroes tickCount so the new bar starts
                        // at 0 rather than at the previous row's step.
                        if (bolCountDown) {
                            mCountDownTimer.cancel();
                            tickCount = 0;
                            bolCountDown = false;
                        }

                        viewHolder.img_pplay.setImageDrawable(context.getResources().
                                getDrawable(R.drawable.ic_action_pause_circle_outline));

                        CountDownTimer(viewHolder.progressBar, one_percent, viewHolder);

                        // Counts each playback start in a shared counter held by MyConstants.
                        MyConstants.COUNTER++;
                        mediaPlayer.start();

                        // MainActivity.loop is read once at start; later changes take effect only
                        // on the next tap.
                        if (MainActivity.loop) {
                            mediaPlayer.setLooping(true);
                        } else {
                            mediaPlayer.setLooping(false);
                        }

                        // When the track ends without looping, the row is cleared and the player
                        // is released and replaced with the play icon restored. In the loop
                        // branch, the progress timer is restarted with the same interval.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (!MainActivity.loop) {
                                    playingIndex = -1;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = new MediaPlayer();
                                        viewHolder.img_pplay.setImageDrawable(context.getResources().
                                                getDrawable(R.drawable.ic_action_play_circle_outline));
                                    }
                                } else {
                                    viewHolder.progressBar.setProgress(0);
                                    CountDownTimer(viewHolder.progressBar, one_percent, viewHolder);
                                }
                            }
                        });
                    }

                }
            });

            // Before Android 13, the set-ringtone button needs both the write-settings permission
            // and storage read/write permissions. From Android 13 on, only write-settings is
            // checked. When the checks pass, it opens a context menu of alarm, notification and
            // ringtone.
            viewHolder.img_setringtone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.w("adslog", "onClick: Version " + Build.VERSION.SDK_INT);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        Log.v("adslog", "onClick: Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ");
                        // Without the write-settings permission, the user is shown the dialog from
                        // AppMet instead of the menu.
                        if (WriteSettingsCheck(MainActivity.pub_activity)) {
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                    ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                                FragmentManager fragmentManager = MainActivity.fragmentManager;
                                MenuParams menuParams = new MenuParams();
                                // Menu height and items; closing on an outside tap dismisses
                                // without choosing anything.
                                menuParams.setActionBarSize(180);
                                menuParams.setMenuObjects(getMenuObjects());
                                menuParams.setClosableOutside(true);
                                final ContextMenuDialogFragment contextMenu = ContextMenuDialogFragment.newInstance(menuParams);
                                contextMenu.show(fragmentManager, ContextMenuDialogFragment.TAG);

                                // The same key scheme as sharing: the stored nickname in
                                // favourites, otherwise tag plus position.
                                final String share;
                                if (TAG_NAME.equals("f"))
                                    share = FragmentFavorite.soundNick[position];
                                else
                                    share = TAG_NAME + String.valueOf(position);

                                contextMenu.setItemClickListener(new OnMenuItemClickListener() {
                                    @Override
                                    public void onMenuItemClick(View clickedView, int menuIndex) {
                                        // Menu indices follow the order built in getMenuObjects: 0
                                        // is alarm, 1 is notification and 2 is ringtone. Each
                                        // calls RingtonesManager.RingtoneManager with a different
                                        // flag pattern and trailing number, and any exception
                                        // shows the "oops" toast.
                                        switch (menuIndex) {
                                            case 0:
                                                try {
                                                    RingtonesManager.RingtoneManager(share, position, context, soundArray, false, true, false, 3);
                                                } catch (Exception r) {
                                                    Toast.makeText(context, context.getResources().getString(R.string.oops), Toast.LENGTH_LONG).show();
                                                }
                                                break;

                                            case 1:
                                                try {
                                                    RingtonesManager.RingtoneManager(share, position, context, soundArray, false, false, true, 2);
                                                } catch (Exception r) {
                                                    Toast.makeText(context, context.getResources().getString(R.string.oops), Toast.LENGTH_LONG).show();
                                                }
                                                break;
                                            case 2:
                                                try {
                                                    RingtonesManager.RingtoneManager(share, position, context, soundArray, true, false, false, 1);
                                                } catch (Exception r) {
                                                    Toast.makeText(context, context.getResources().getString(R.string.oops), Toast.LENGTH_LONG).show();
                                                }
                                                break;

                                        }

                                    }
                                });
                            } else {
                                // Missing storage permissions are requested through
                                // CheckPermission on a new MainActivity object, passing the stored
                                // public activity.
                                new MainActivity().CheckPermission(MainActivity.pub_activity);
                            }
                        } else {
                            AppMet.WritingSettingsDialog(MainActivity.pub_activity);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android 13 and later: after the write-settings check, the menu opens
                        // without any storage permission check. READ_MEDIA_AUDIO is only logged
                        // here.
                        if (WriteSettingsCheck(MainActivity.pub_activity)) {
                            Log.d("adslog", " entri : tiramisu " + " READ_MEDIA_AUDIO " + ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO));


                            FragmentManager fragmentManager = MainActivity.fragmentManager;
                            MenuParams menuParams = new MenuParams();
                            menuParams.setActionBarSize(180);
                            menuParams.setMenuObjects(getMenuObjects());
                            menuParams.setClosableOutside(true);
                            final ContextMenuDialogFragment contextMenu = ContextMenuDialogFragment.newInstance(menuParams);
                            contextMenu.show(fragmentManager, ContextMenuDialogFragment.TAG);

                            final String share;
                            if (TAG_NAME.equals("f"))
                                share = FragmentFavorite.soundNick[position];
                            else
                                share = TAG_NAME + String.valueOf(position);

                            contextMenu.setItemClickListener(new OnMenuItemClickListener() {
                                @Override
                                public void onMenuItemClick(View clickedView, int menuIndex) {
                                    switch (menuIndex) {

                                        case 0:
                                            try {
                                                RingtonesManager.RingtoneManager(share, position, context, soundArray, false, true, false, 3);
                                            } catch (Exception r) {
                                                // Same handling as the older-version branch, but the
                                                // exception message is also logged.
                                                Log.i("adslog", "onMenuItemClick: eroor " + r.getMessage());
                                                Toast.makeText(context, context.getResources().getString(R.string.oops), Toast.LENGTH_LONG).show();
                                            }
                                            break;

                                        case 1:
                                            try {
                                                RingtonesManager.RingtoneManager(share, position, context, soundArray, false, false, true, 2);
                                            } catch (Exception r) {
                                                Log.i("adslog", "onMenuItemClick: eroor " + r.getMessage());
                                                Toast.makeText(context, context.getResources().getString(R.string.oops), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                        case 2:
                                            try {
                                                RingtonesManager.RingtoneManager(share, position, context, soundArray, true, false, false, 1);
                                            } catch (Exception r) {
                                                Log.i("adslog", "onMenuItemClick: eroor " + r.getMessage());
                                                Toast.makeText(context, context.getResources().getString(R.string.oops), Toast.LENGTH_LONG).show();
                                            }
                                            break;
                                    }

                                }
                            });


                        } else {
                            AppMet.WritingSettingsDialog(MainActivity.pub_activity);
                        }
                    }
                }

            });


            // Sharing first stops the progress timer and zeroes the step counter. Playback itself
            // keeps running.
            viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bolCountDown) {
                        mCountDownTimer.cancel();
                        tickCount = 0;
                        bolCountDown = false;
                    }

                    static_position = position;

                    // The permission required depends on the version: READ_MEDIA_AUDIO from
                    // Android 13 on, and both external-storage permissions below it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED :
                            ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        String share;
                        if (TAG_NAME.equals("f")) {

                            // static_position was set from this row's position just above, so the
                            // favourite nickname matches the tapped row.
                            share = FragmentFavorite.soundNick[static_position];

                            ShareSound.ShareSound(context, share);

                        } else {

                            // Category key, e.g. tag "a" and position 2 give "a2".
                            share = TAG_NAME + String.valueOf(position);

                            ShareSound.ShareSound(context, share);
                        }

                    } else {
                        // Without permission, the request goes through MainActivity instead of
                        // sharing.
                        new MainActivity().CheckPermission(MainActivity.pub_activity);

                    }
                }
            });

            // Favourite toggle: in favourites it removes the item, and in categories it delegates
            // the toggle to PrefMemory.
            viewHolder.img_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (TAG_NAME.equals("f")) {

                        // Deletes the preference keyed by the nickname, shows the empty icon and
                        // lowers the stored "arraySize" count by one. It then reloads the
                        // favourites fragment so the list no longer shows the item.
                        PrefMemory.RemovePreferences(context, FragmentFavorite.soundNick[position]);
                        viewHolder.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav));
                        PrefMemory.WritePrefernces(context, "arraySize", PrefMemory.ReadArraySize(context, "arraySize") - 1);
                        FragmentClass.FragmentFavorite(MainActivity.fragmentManager);

                    } else {

                        // PrefMemory.FavSetterButton receives the tag, position, holder and sound
                        // ids to flip the favourite state and icon.
                        PrefMemory.FavSetterButton(context, TAG_NAME, position, viewHolder, sound);

                    }

                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null title array gives an empty list instead of failing.
        return soundArray == null ? 0 : soundArray.length;
    }


    // Advances the progress bar by one step per interval, 100 steps in total
    public void CountDownTimer(final ProgressBar progressBar, int interval, final ViewHolder viewHolder) {

        // The bar starts at tickCount, so callers that want a fresh bar must zero it first; the
        // row-rebind path deliberately does not.
        progressBar.setProgress(tickCount);

        // Runs interval*100 ms with one tick per interval; interval 30 gives 3000 ms and about 100
        // steps. The instance is stored in the static field so other handlers can cancel it.
        mCountDownTimer = new CountDownTimer((interval * 100), interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount = tickCount + 1;
                progressBar.setProgress(tickCount);
                // Marks that a timer has advanced the bar, which enables the cancel-and-reset
                // blocks elsewhere.
                bolCountDown = true;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }


    /**
     * Caches the row's views. img_fav is public so the PrefMemory favourite helpers, which receive
     * the holder, can reach it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        public ImageView img_fav;
        ImageView img_share, img_setringtone, img_pplay, img_circle;
        ProgressBar progressBar;
        ConstraintLayout onClick;

        public ViewHolder(final View mView) {
            super(mView);
            tvTitle = mView.findViewById(R.id.tvTitle);
            progressBar = mView.findViewById(R.id.progressBar);
            img_fav = mView.findViewById(R.id.img_fav);
            img_share = mView.findViewById(R.id.img_share);
            img_setringtone = mView.findViewById(R.id.img_setringtone);
            img_pplay = mView.findViewById(R.id.img_pplay);
            img_circle = mView.findViewById(R.id.img_circle);
            // The clickable row container, looked up by the id onCLick.
            onClick = mView.findViewById(R.id.onCLick);

        }
    }


    /**
     * Holder for the loading row. Its progressBar field is static, so it refers to the bar of the
     * most recently created progress row.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);

        }
    }


    /**
     * Builds the three menu entries and adds them as alarm, notification and ringtone. This order
     * is the index mapping relied on by the menu click switches.
     */
    private List<MenuObject> getMenuObjects() {
        List<MenuObject> menuObjects = new ArrayList<>();

        // Each entry gets a localized title, an icon, the primary background colour and a white
        // divider.
        MenuObject ringtone = new MenuObject(context.getResources().getString(R.string.set_ringtone));
        ringtone.setResource(R.drawable.ic_action_phonelink_ring);
        ringtone.setBgColor(context.getResources().getColor(R.color.colorPrimary));
        ringtone.setDividerColor(R.color.white);


        MenuObject notif = new MenuObject(context.getResources().getString(R.string.set_as_notif));
        notif.setBgColor(context.getResources().getColor(R.color.colorPrimary));
        notif.setResource(R.drawable.ic_action_notifications_active);
        notif.setDividerColor(R.color.white);

        MenuObject alarm = new MenuObject(context.getResources().getString(R.string.set_alarm));
        alarm.setBgColor(context.getResources().getColor(R.color.colorPrimary));
        alarm.setResource(R.drawable.ic_action_alarm);
        alarm.setDividerColor(R.color.white);


        menuObjects.add(alarm);
        menuObjects.add(notif);
        menuObjects.add(ringtone);


        return menuObjects;
    }


    /**
     * Reports whether the app may write system settings, which the ringtone menu needs. Any
     * Exception thrown by the check is printed and counted as no permission.
     */
    public static boolean WriteSettingsCheck(Activity context) {
        boolean retVal;
        try {
            retVal = Settings.System.canWrite(context);
        } catch (Exception e) {
            retVal = false;
            e.printStackTrace();
        }
        return retVal;
    }


}
