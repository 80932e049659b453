package androidx.constraintlayout.core.state;

import com.facebook.internal.FeatureManager;

/**
 * Project helper under a library package name (no artifact has it): the FeatureManager callback that
 * checkFeatureState (WalletViewHelpers) hands over. Its selectors stand for the Facebook SDK's own feature
 * switches, which no app code reaches, so the answer changes nothing here.
 */
public final class DispatchingCallback implements FeatureManager.Callback {
    public DispatchingCallback(int selector) {
    }

    @Override
    public void onCompleted(boolean enabled) {
    }
}
