// Stand-in for the media player fragment of the separate player library
// (com.seltevex21.recruit.playerlib.mediaplayer.fragment.MediaPlayerFragment). It plays the media
// URLs given in its arguments under "content_uri_string" (an ArrayList<String>, played in order
// as one playlist) with ExoPlayer, in a PlayerView with playback controls built in code.
package com.seltevex21.recruit.playerlib.mediaplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayerFragment extends Fragment {

    /** Argument key of the URL list. */
    public static final String ARG_CONTENT_URIS = "content_uri_string";

    private static final String STATE_WINDOW = "player_window";
    private static final String STATE_POSITION = "player_position";
    private static final String STATE_PLAY = "player_play_when_ready";

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private int windowIndex;
    private long position;
    private boolean playWhenReady = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            windowIndex = savedInstanceState.getInt(STATE_WINDOW);
            position = savedInstanceState.getLong(STATE_POSITION);
            playWhenReady = savedInstanceState.getBoolean(STATE_PLAY, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        playerView = new PlayerView(requireContext());
        playerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return playerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        List<MediaItem> items = mediaItems();
        if (player != null || items.isEmpty()) return;
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        playerView.setPlayer(player);
        player.setMediaItems(items, Math.min(windowIndex, items.size() - 1), position);
        player.prepare();
        player.setPlayWhenReady(playWhenReady && !isHidden());
    }

    @Override
    public void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        playerView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        keepPosition();
        outState.putInt(STATE_WINDOW, windowIndex);
        outState.putLong(STATE_POSITION, position);
        outState.putBoolean(STATE_PLAY, playWhenReady);
    }

    /** Hiding pauses playback; showing again leaves it paused until resumePlayback. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) pausePlayback();
    }

    public void pausePlayback() {
        playWhenReady = false;
        if (player != null) player.setPlayWhenReady(false);
    }

    public void resumePlayback() {
        playWhenReady = true;
        if (player != null) player.setPlayWhenReady(true);
    }

    private List<MediaItem> mediaItems() {
        List<MediaItem> items = new ArrayList<>();
        Bundle args = getArguments();
        Serializable uris = args == null ? null : args.getSerializable(ARG_CONTENT_URIS);
        if (uris instanceof List) {
            for (Object uri : (List<?>) uris) {
                if (uri != null && !uri.toString().isEmpty()) items.add(MediaItem.fromUri(uri.toString()));
            }
        }
        return items;
    }

    private void keepPosition() {
        if (player == null) return;
        windowIndex = player.getCurrentWindowIndex();
        position = Math.max(0, player.getCurrentPosition());
    }

    private void releasePlayer() {
        if (player == null) return;
        keepPosition();
        if (playerView != null) playerView.setPlayer(null);
        player.release();
        player = null;
    }
}
