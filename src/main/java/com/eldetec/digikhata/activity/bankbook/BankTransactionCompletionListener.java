/*
 * Passes a MediaPlayer completion callback, with the player itself, to one of two
 * BankTransactionActivity handlers chosen by the stored index.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.media.MediaPlayer;

// Routes a media playback completion to the BankTransactionActivity handler picked by caseIndex.
public final class BankTransactionCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final int caseIndex;

	public final BankTransactionActivity activity;

	public BankTransactionCompletionListener(BankTransactionActivity bankTransactionActivity, int i)
	{
		this.caseIndex = i;
		this.activity = bankTransactionActivity;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer)
	{
		switch (this.caseIndex)
		{
			case 0:
				BankTransactionActivity.onVoiceNotePlaybackCompleted(this.activity, mediaPlayer);
				return;
			// Every index other than 0 ends up here, so only index 0 selects the voice-note
			// handler.
			default:
				BankTransactionActivity.onPlaybackCompleted(this.activity, mediaPlayer);
				return;
		}
	}
}
