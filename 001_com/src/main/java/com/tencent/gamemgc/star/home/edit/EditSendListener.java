package com.tencent.gamemgc.star.home.edit;

/**
 * Hands what the edit fragment sends back to the page that opened the EditActivity, then closes
 * it.
 */
public class EditSendListener implements IEditFragment.OnSendListener
{
	private final EditActivity activity;

	public EditSendListener(EditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onSend(EditResult result)
	{
		activity.setEditResult(result == null ? null : result.toBundle());
		activity.finish();
		return true;
	}
}
