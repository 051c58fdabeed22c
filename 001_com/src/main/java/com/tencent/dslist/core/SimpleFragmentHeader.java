/*
 * Header that inflates a layout whose resource id comes from the config's args under
 * "layout_res_id"; createArgs and withLayoutResId build such args. Its load, error and visibility
 * callbacks do nothing.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SimpleFragmentHeader implements FragmentHeader
{
    protected final String tag = getClass().getSimpleName();
    /**
     * Stays 0 until parseArgs accepts a positive id.
     */
    protected int layoutResId;

    public static Bundle withLayoutResId(@NonNull Bundle args, int layoutResId)
    {
        args.putInt("layout_res_id", layoutResId);
        return args;
    }

    public static Bundle createArgs(int layoutResId)
    {
        return withLayoutResId(new Bundle(), layoutResId);
    }

    protected boolean parseArgs(Bundle args)
    {
        boolean parseOk = false;

        try
        {
            // Bundle.getInt gives 0 for a missing key, so an absent id is logged and rejected like
            // a negative one, and layoutResId keeps its old value.
            int ltId = args.getInt("layout_res_id");
            if (ltId <= 0)
            {
                Log.e(tag, String.format("[parseArgs] INVALID: args[%s]=%s", "layout_res_id", ltId));
            } else
            {
                layoutResId = ltId;
                parseOk = true;
            }
        } catch (Exception exp)
        {
            Log.e(tag, String.format("[parseArgs] EXCEPTION: e=%s", exp));
            exp.printStackTrace();
        }

        return parseOk;
    }

    @Override
    public void onDataLoaded(boolean refresh, @NonNull ItemListResult result)
    {

    }

    @Override
    public void onLoadError(boolean refresh, int state, String tips)
    {

    }

    @Override
    public void onHeaderVisibleChanged(boolean visible)
    {

    }

    @Override
    public View createView(@NonNull BaseItemListFragment fragment, @NonNull ViewGroup viewGroup, @NonNull Bundle savedInstanceState, @NonNull FragmentHeaderCfg headerCfg)
    {
        // Its result is not checked; inflation uses whatever layoutResId holds after the call.
        parseArgs(headerCfg.args);

        Context context = fragment.getContext();
        // Passing viewGroup with attachToRoot false gives the view layout params from the parent
        // without adding it to the parent.
        return LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
    }
}
