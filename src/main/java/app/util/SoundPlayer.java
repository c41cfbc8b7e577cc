/*
 * Loads an asset file into one reusable MediaPlayer and prepares it. play never calls start, and
 * the completed flag turns true once a prepared track finishes playing.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

/**
 * 音频播放器
 */
public class SoundPlayer
{
    public AssetManager assets;
    public MediaPlayer player;
    public boolean completed;

    public void play(Context context, String path)
    {
        try
        {
            if (this.assets == null)
            {
                this.assets = context.getAssets();
            }

            AssetFileDescriptor descriptor = this.assets.openFd(path);

            if (this.player == null)
            {
                this.player = new MediaPlayer();
            }

            // Reset puts a reused player back to its idle state, so setDataSource can be called
            // again.
            this.player.reset();
            this.player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Closed right after setDataSource, which has already taken the descriptor's offset
            // and length.
            descriptor.close();
            this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    SoundPlayer.this.completed = true;
                }
            });
            this.player.prepare();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isPlaying()
    {
        return this.player != null && this.player.isPlaying();
    }

    public static SoundPlayer instance;
}
