package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvetec.newsfeedsdk.customview.PlayerRankingView;

/**
 * Base of the player-ranking card: the ranking view, fed from the card (item).
 */
public abstract class PlayerRankingBindingBase extends FeedItemBaseBinding {
    @NonNull
    public final PlayerRankingView playerRankingView;

    public PlayerRankingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    PlayerRankingView playerRankingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerRankingView = playerRankingView;
    }
}
