package recognition;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storage.PrefsStore;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * The text read from the CNIC front: the card number (13 digits, written 12345-1234567-1) is kept as the
 * setting "cnicNumber". LiveFeed passes kind 10, its only one.
 */
public final class TextSuccessListener implements OnSuccessListener<Text> {
    private static final Pattern CNIC_NUMBER = Pattern.compile("\\d{5}-?\\d{7}-?\\d");

    public TextSuccessListener(int kind, LiveFeed liveFeed, Bitmap bitmap) {
    }

    @Override
    public void onSuccess(Text text) {
        Matcher matcher = CNIC_NUMBER.matcher(text.getText());
        if (matcher.find()) {
            PrefsStore.saveString("cnicNumber", matcher.group());
        }
    }
}
