/*
 * Activity that hosts one news fragment chosen by game id, with a title and an optional label
 * taken from the starting intent. start packs these as extras. onCreate sets the layout and then
 * puts the fragment into the news_topic_fragment container, passing the label and an "onlyone"
 * flag as fragment arguments.
 */
package com.tencent.gamemgc.ttxd.pkNews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.ActionBarActivity;
import com.tencent.mgcproto.recommendsvr.game_ids;

import java.security.InvalidParameterException;

@Deprecated
public class StudentNewsActivity extends ActionBarActivity
{

    /**
     * If building the intent throws, the method returns without starting anything.
     */
    public static void start(Context context, int gameId, String title, String lable)
    {
        Intent intent = null;

        try
        {
            intent = new Intent(context, StudentNewsActivity.class);
            intent.putExtra("gameid", gameId);
            intent.putExtra("lable", lable);
            intent.putExtra("title", title);
        }
        catch (Exception e)
        {
            return;
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgc_student_news_activity);

        setupFragment();
    }

    private void setupFragment()
    {
        Intent intent = getIntent();

        // A missing gameid falls back to SYB_MT2, which createFragment rejects with an exception,
        // so callers need to pass a game id.
        int gameId = intent.getIntExtra("gameid", game_ids.SYB_MT2.getValue());
        String lable = intent.getStringExtra("lable");
        setActionBarTitle(intent.getStringExtra("title"));

        Fragment fragment = createFragment(gameId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle barg = new Bundle();
        barg.putBoolean("onlyone", true);
        // The "lable" key matches the key TTXDHomeFragment reads for its label filter.
        if (lable != null)
            barg.putString("lable", lable);
        fragment.setArguments(barg);
        transaction.replace(R.id.news_topic_fragment, fragment);
        try
        {
            // commitAllowingStateLoss lets the commit go through after state has been saved. An
            // IllegalStateException is still caught and logged so that onCreate continues.
            transaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e)
        {
            Log.e("pknews", e.getMessage());
        }
    }

    /**
     * Only SYB_TTXD yields a fragment; SYB_MT2 and SYB_WEFIRE throw, and other ids return null.
     */
    private Fragment createFragment(int gameId)
    {
        Fragment fragment = null;
        if (gameId == game_ids.SYB_MT2.getValue())
        {
            throw new InvalidParameterException("");
        }
        else if (gameId == game_ids.SYB_WEFIRE.getValue())
        {
            throw new InvalidParameterException("");
        }
        else if (gameId == game_ids.SYB_TTXD.getValue())
        {
            fragment = new TTXDHomeFragment();
        }
        return fragment;
    }
}
