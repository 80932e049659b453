/*
 * Produces a stamp image for the KYC business-info screen, either drawn from the typed business
 * name in a chosen color and font, or taken from a camera photo or a picked image. Pressing submit
 * draws three stamps with createStamp and shows them in a grid, and each adapter callback stores
 * the tapped bitmap in bTemp. The use button then copies bTemp into the static
 * BusinessInfoDetailedKYC.stampBitmap and closes the screen. Camera, gallery and file results
 * return through onActivityResult with request codes 1, 100 and 1100, and each path stores its
 * bitmap the same way and finishes. The color and font callbacks update haxColor and selectedFont,
 * which are read only when submit is pressed, so changing them affects only later submits.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class StampMaker extends AppCompatActivity implements ColorPickerDialogListener, FontBottomSheetFragment.OnFontSelectedListener, StampInterface {

    private RecyclerView recyclerView;
    private StampAdapter adapter;
    private EditText businessNameField, addressField;
    LinearLayout colorPickerButton;
    private Spinner fontSelector;
    private Button submitButton;
    /**
     * Set in onCreate from createStamps. The use button falls back to its second element when no
     * bitmap has been selected.
     */
    private ArrayList<Bitmap> stampList;
    private int selectedColor = Color.BLACK;
    /**
     * Font name from the bottom sheet, read by the submit listener. Names that createStamp does
     * not match, such as the initial "Regular", leave the paint on its default typeface.
     */
    String selectedFont = "Regular";
    private ArrayList<String> fonts;
    private ArrayList<String> stamps;

    private HashMap<String, String> fontMap;
    ImageButton back;
    LinearLayout lrCam;
    /**
     * Last image loaded from the camera, gallery or file picker in onActivityResult.
     */
    Bitmap bitmap;
    Button useButton;
    TextView selectFont;
    Button editButton;
    LinearLayout editRv, rvEdit;
    ImageView stampImageView;
    /**
     * Held as a field so pickMultipleImages can dismiss the upload dialog after showPhotoDialogue
     * has created it.
     */
    Dialog dialog;

    /**
     * createTempFile adds a unique part between the "JPEG_..." prefix and ".jpg", so repeated
     * captures do not overwrite each other. The path goes into MyApplication.cameraPhotoPath
     * because onActivityResult reads it back for request code 1 after the camera app has written
     * the photo.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        File image = File.createTempFile(ViewUtils.appendCurrentTimeMillis(new StringBuilder("JPEG_"), "_"), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        MyApplication.cameraPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Returns a new 400x400 ARGB bitmap with a 10 px outline and the business name inside.
     * haxColor must be a form Color.parseColor accepts, such as "#1A2B3C", or it throws
     * IllegalArgumentException. Only "CIRCLE" (exact case) takes the arc layout. "RECTANGLE",
     * "ELLIPSE" and any other value take the box layout, and an unknown shape draws as a
     * rectangle.
     */
    private Bitmap createStamp(String businessName, String shape, String haxColor, String font) {
        int width = 400, height = 400;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(haxColor));
        // Font names are compared ignoring case. A name with no branch keeps the default typeface,
        // and ResourcesCompat.getFont loads the res/font file synchronously on the calling thread.
        if (!font.isEmpty()) {
            if (font.equalsIgnoreCase("Necolas")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.necolas);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("Founder")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.founder);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("Montserrat")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.montserratbold);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("NewsPaper")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.newspaper);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("CHEROKE")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.cheroke);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("Citric")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.scry);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("Wasted")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.wasted);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("roboto")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.roboto);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("stample")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.stample);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("monts")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.montserratbold);
                paint.setTypeface(typeface);
            } else if (font.equalsIgnoreCase("quick")) {
                Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.quicksandregular);
                paint.setTypeface(typeface);
            }
        }
        // The stroke is centered on the shape edge: the outer circle's radius 195 plus half the 10
        // px width reaches exactly 200, the edge of the bitmap.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);

        if (shape.equals("CIRCLE")) {
            canvas.drawCircle(200, 200, 195, paint);
            // The paint switches to FILL so the glyphs are drawn solid rather than as outlines.
            paint.setStyle(Paint.Style.FILL);
            if (!font.isEmpty()) {
                if (font.equalsIgnoreCase("citric")) {
                    Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.scry);
                    paint.setTypeface(typeface);
                } else if (font.equalsIgnoreCase("wasted")) {
                    Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.wasted);
                    paint.setTypeface(typeface);
                } else if (font.equalsIgnoreCase("stample")) {
                    Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.stample);
                    paint.setTypeface(typeface);
                } else if (font.equalsIgnoreCase("monts")) {
                    Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.montserratbold);
                    paint.setTypeface(typeface);
                } else if (font.equalsIgnoreCase("quick")) {
                    Typeface typeface = ResourcesCompat.getFont(this, com.eldetec.digikhata.R.font.quicksandregular);
                    paint.setTypeface(typeface);
                }
            }
            paint.setTextAlign(Paint.Align.CENTER);
            // Replacing the empty string inserts a space before every character and after the last
            // one, and trim removes the two end spaces, so "ABC" becomes "A B C" and the letters
            // spread out along the arc.
            businessName = businessName.replace("", " ").trim();
            float maxWidth = 300f;
            float textSize = 80;
            paint.setTextSize(textSize);
            String formattedText = " * " + businessName + " * ";
            // The size shrinks one step at a time from 80 until the string fits 300 px or reaches
            // 20. The measured string carries " * " on both sides, so the size is chosen for a
            // wider string than the one drawn.
            while (paint.measureText(formattedText) > maxWidth && textSize > 20) {
                textSize -= 1;
                paint.setTextSize(textSize);
            }
            Path path = new Path();
            float left = 60;
            float top = 70;
            float right = 340;
            float bottom = 340;
            float startAngle = 150;
            float sweepAngle = 330;
            // The arc lies on the oval from (60,70) to (340,340). It starts at 150 degrees, lower
            // left, since Android measures angles clockwise from three o'clock, and sweeps 330
            // degrees over the top to end at 120 degrees, leaving a 30 degree gap at the bottom.
            path.addArc(left, top, right, bottom, startAngle, sweepAngle);
            // With CENTER alignment and a zero offset, the text is centered along the arc's
            // length, so a short name sits around the top of the ring.
            canvas.drawTextOnPath(businessName, path, 0, 0, paint);

            paint.setStyle(Paint.Style.STROKE);
            // The inner ring has radius 100 and uses the same 10 px stroke, so the 50 px "Stamp"
            // label fits inside it.
            canvas.drawCircle(200, 200, 100, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(50);
            // The x value 200 is the center because alignment is CENTER. The baseline at 210 sits
            // 10 px below center, which places the label roughly on the middle of the ring.
            canvas.drawText("Stamp", 200, 210, paint);
        } else {
            RectF rect;
            if (shape.equals("RECTANGLE")) {
                // The box runs from (50,100) to (350,300): 300 wide and 200 tall, centered on
                // (200,200) like the circle. The same rectangle bounds the ellipse.
                rect = new RectF(50, 100, 350, 300);
                canvas.drawRect(rect, paint);
            } else if (shape.equals("ELLIPSE")) {
                rect = new RectF(50, 100, 350, 300);
                canvas.drawOval(rect, paint);
            } else {
                rect = new RectF(50, 100, 350, 300);
                canvas.drawRect(rect, paint);
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text width limit is 300 - 20 = 280 px, leaving 10 px of margin on each side of
            // the box.
            float maxWidth = rect.width() - 20;
            float textSize = 35;
            paint.setTextSize(textSize);

            // Splitting is greedy at size 35. A word joins the first line if that line plus the
            // word still fits 280 px, and otherwise goes to the second line, which is never
            // width-checked during the split. A later short word can still join the first line.
            // Consecutive spaces yield empty words.
            String[] words = businessName.split(" ");
            StringBuilder line = new StringBuilder();
            StringBuilder line2 = new StringBuilder();

            for (String word : words) {
                if (paint.measureText(line + " " + word) > maxWidth) {
                    line2.append(word).append(" ");
                } else {
                    line.append(word).append(" ");
                }
            }
            // After the split, the text shrinks until both lines fit 280 px or the size reaches
            // 20. Words are not redistributed at the smaller size.
            while ((paint.measureText(line.toString().trim()) > maxWidth || paint.measureText(line2.toString().trim()) > maxWidth) && textSize > 20) {
                textSize -= 1;
                paint.setTextSize(textSize);
            }

            float x = rect.centerX();
            float y = rect.centerY();
            // textOffset moves the baseline so that a line's ascent-to-descent box is centered on
            // y. The first line is then drawn 12 px above that baseline. A second line goes
            // textSize + 12 px below it, so at size 35 the two baselines are 59 px apart.
            float textHeight = paint.descent() - paint.ascent();
            float textOffset = (textHeight / 2) - paint.descent();
            float baseLine = y + textOffset;
            canvas.drawText(line.toString().trim(), x, baseLine - 12, paint);
            if (line2.length() > 0) {
                canvas.drawText(line2.toString().trim(), x, baseLine + textSize + 12, paint);
            }
        }
        return bitmap;
    }

    Bitmap bTemp;
    /**
     * The name must already be in businessNameField when the button is pressed. The three stamps
     * come in the fixed order rectangle, circle, ellipse, which the grid shows left to right.
     */
    private void setupSubmitButton() {
        submitButton.setOnClickListener(view -> {
            String businessName = businessNameField.getText().toString();
            String address = addressField.getText().toString();

            // Only an empty string is rejected, so a name of just spaces still produces stamps.
            if (businessName.isEmpty()) {
                Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                return;
            }

            // Generate stamps
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            // Shows the result panels and hides the edit form, the reverse of what the edit button
            // does.
            rvEdit.setVisibility(View.VISIBLE);
            Bitmap stamp1 = createStamp(businessName, "RECTANGLE", haxColor, selectedFont);
            Bitmap stamp2 = createStamp(businessName, "CIRCLE", haxColor, selectedFont);
            Bitmap stamp3 = createStamp(businessName, "ELLIPSE", haxColor, selectedFont);


            bitmaps.add(stamp1);
            bitmaps.add(stamp2);
            bitmaps.add(stamp3);
            try {
                // The list always has three entries here, so index 1 preselects the circle stamp.
                // The use button then works even if the user taps nothing.
                bTemp = bitmaps.get(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lrCam.setVisibility(View.VISIBLE);
            editRv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new StampAdapter(this, bitmaps, new StampInterface() {
                @Override
                public void setSelection(Bitmap b) {
                    bTemp = b;
                }
            });

            // Display stamps in RecyclerView
            RecyclerView recyclerView1 = findViewById(R.id.recyclerView);
            // The grid keeps the three-column GridLayoutManager set in onCreate. The new adapter
            // replaces the previous one, and its callback records the tapped stamp in bTemp.
            StampAdapter adapter1 = new StampAdapter(this, bitmaps, new StampInterface() {
                @Override
                public void setSelection(Bitmap b) {
                    bTemp = b;
                }
            });
            recyclerView1.setAdapter(adapter1);

            Toast.makeText(this, "Stamp created successfully!", Toast.LENGTH_SHORT).show();
        });
    }


    /**
     * Always in "#RRGGBB" form once onColorSelected has run, which keeps it valid input for
     * Color.parseColor in createStamp.
     */
    String haxColor = "#000000"; // Initial color
    private void setupColorPicker() {
        colorPickerButton.setOnClickListener(v -> {
            // Opens the library dialog with default builder settings. The chosen color arrives in
            // onColorSelected.
            ColorPickerDialog.newBuilder().show(this);
        });
    }

    /**
     * Left empty because selection is handled by the anonymous StampInterface instances given to
     * each adapter, which write bTemp.
     */
    @Override
    public void setSelection(Bitmap b) {
    }

    /**
     * The mask drops the alpha byte and %06X zero-pads to six hex digits. For example, color
     * 0xFF00002A becomes "#00002A". Stamps are therefore always drawn opaque, and the imvcolor
     * preview shows the same color.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        LinearLayoutManager topfeature = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // Update the color variable
        haxColor = String.format("#%06X", (0xFFFFFF & color));
        // Update the color preview background
        imvcolor.setBackgroundColor(Color.parseColor(haxColor));
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1. FileOutputStream truncates an
     * existing file first. The output stream is closed by try-with-resources, and the finally
     * block closes the input too, even when a read or write throws.
     */
    private void writeToFile(File creating, InputStream input) throws IOException {
        try (OutputStream out = new FileOutputStream(creating)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Prefers the extension mapped from the resolver's MIME type, so "image/png" gives "png".
     * Otherwise it takes the text after the last dot in the URI path, so "/pics/scan.v2.jpg" gives
     * "jpg". It returns null when neither source yields one.
     */
    public static String getFileExtension(ContentResolver resolver, Uri uri) {
        String mimeType = resolver.getType(uri);
        String extension = null;
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        // Fall back to the extension in the uri path
        if (extension == null) {
            String path = uri.getPath();
            if (path != null) {
                int dotIndex = path.lastIndexOf('.');
                if (dotIndex >= 0) {
                    extension = path.substring(dotIndex + 1);
                }
            }
        }
        return extension;
    }

    /**
     * For content URIs, the name comes from the DISPLAY_NAME column of the first row, with the
     * last path segment used when that column is absent or the query returns no row. Other schemes
     * go straight to the last path segment, which may itself be null.
     */
    public static String getFileName(ContentResolver resolver, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex != -1) {
                        result = cursor.getString(columnIndex);
                    } else {
                        result = uri.getLastPathSegment();
                    }
                }
            }
        }

        if (result == null) {
            result = uri.getLastPathSegment();
        }

        return result;
    }


    /**
     * Does nothing when no app can handle image capture, or when the temp file cannot be created.
     * Any other exception, such as FileProvider rejecting the file, shows a toast on the given
     * context instead.
     */
    private void dispatchTakePictureIntentNew(Context context) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The camera app cannot write to a plain file path in this app's storage, so
                    // the file is shared as a FileProvider content URI. The authority string must
                    // match the provider declared for this app.
                    Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(takePictureIntent, 1);
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "Camera Error!", Toast.LENGTH_SHORT).show();
        }
    }

    ImageView imvcolor;

    /**
     * Returns a new empty list without reading either argument, so the grid starts empty until
     * submit draws the real stamps.
     */
    private ArrayList<Bitmap> createStamps(String businessName, String address) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        return bitmaps;
    }

    /**
     * Any result other than RESULT_OK is ignored and the screen stays open. For all three request
     * codes, a successfully decoded bitmap is stored in this.bitmap, bTemp and
     * BusinessInfoDetailedKYC.stampBitmap before finish. A decoding failure is printed and the
     * screen stays open.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            if (requestCode == 1) {
                // The camera returns no image in the intent. The photo is read from the file whose
                // path createImageFile stored before launch.
                String cameraPhoto = MyApplication.cameraPhotoPath;
                if (cameraPhoto != null && !cameraPhoto.isEmpty()) {
                    File file = new File(MyApplication.cameraPhotoPath);
                    Uri imageUri = Uri.fromFile(file);
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        this.bitmap = bitmap;
                        bTemp = bitmap;
                        BusinessInfoDetailedKYC.stampBitmap = bitmap;
                        finish();
                    }
                }
            } else if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    // Get the Uri of the selected file
                    Uri imageUri = data.getData();
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        this.bitmap = bitmap;
                        bTemp = bitmap;
                        BusinessInfoDetailedKYC.stampBitmap = bitmap;
                        finish();
                    }
                }
            } else if (requestCode == 1100) {
                Uri uri = data.getData();
                Uri imageUri;
                if (uri != null) {
                    String path = getFileName(this.getContentResolver(), uri);
                    // The picked file is accepted only when its display name contains ".jpg" or
                    // ".png" exactly, or contains "image" in any case. For example, "scan.png"
                    // passes, while "scan.jpeg" is ignored unless its name also contains "image".
                    if (path.contains(".jpg") || path.contains(".png") || path.toLowerCase().contains("image")) {
                        if (resultCode == RESULT_OK) {
                            // Get the Uri of the selected file
                            imageUri = data.getData();
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                this.bitmap = bitmap;
                                bTemp = bitmap;
                                BusinessInfoDetailedKYC.stampBitmap = bitmap;
                                finish();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers three sources, each ending in onActivityResult: the file picker (code 1100), the
     * camera (code 1) and the gallery (code 100). The window is stretched to full width with a
     * transparent background, so the layout's own shape and background are what show.
     */
    private void showPhotoDialogue(Context context) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.new_upload_file);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout galleryRv = dialog.findViewById(R.id.galleryRv);
        RelativeLayout cameraRv = dialog.findViewById(R.id.cameraRv);
        ImageButton cancelButn = dialog.findViewById(R.id.cancel_btn);
        RelativeLayout FileRv = (RelativeLayout) dialog.findViewById(R.id.FileRv);
        FileRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Pdf File"), 1100);
                dialog.dismiss();
            }
        });

        cancelButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cameraRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dispatchTakePictureIntentNew(context);
                dialog.dismiss();
            }
        });
        galleryRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery choice leaves dismissing the dialog to pickMultipleImages, which
                // closes it before opening the picker.
                pickMultipleImages();
            }
        });
        dialog.show();
    }


    /**
     * The dismiss is guarded so the method also works when the dialog was never shown or is
     * already closed. No multiple-selection extra is set, so the result carries one URI in
     * getData, as onActivityResult expects for code 100.
     */
    private void pickMultipleImages() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Image"), 100);
    }

    /**
     * The activity registers itself as the listener, so the chosen name comes back through
     * onFontSelected.
     */
    private void onFontSelectorClick(View v) {
        FontBottomSheetFragment fontSheet = new FontBottomSheetFragment();
        fontSheet.setOnFontSelectedListener(this);
        fontSheet.show(getSupportFragmentManager(), fontSheet.getTag());
    }

    /**
     * The views must be looked up before setupSubmitButton runs, because its listener reads
     * businessNameField, rvEdit, lrCam and editRv when it is clicked. rvEdit is looked up after
     * the edit listener is created, but before any click can reach it.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.eldetec.digikhata.R.layout.activity_stamp_adapter);

        recyclerView = findViewById(R.id.recyclerView);
        businessNameField = findViewById(R.id.businessNameField);
        addressField = findViewById(R.id.addressField);
        colorPickerButton = findViewById(R.id.lrColorSelect);
        editRv = findViewById(R.id.editRv);
        lrCam = findViewById(R.id.lrCam);
        lrCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoDialogue(StampMaker.this);
            }
        });
        submitButton = findViewById(R.id.submitButton);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imvcolor = findViewById(R.id.imvcolor);
        selectFont = findViewById(R.id.selectFont);
        editButton = findViewById(R.id.editButton);
        useButton = findViewById(R.id.useButton);

        TextView b = findViewById(R.id.tvStamp);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoDialogue(StampMaker.this);
            }
        });

        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bTemp != null) {
                    BusinessInfoDetailedKYC.stampBitmap = bTemp;
                } else {
                    // Reached only when nothing has been selected or submitted. If stampList has
                    // fewer than two entries, the static stamp is left unchanged and the screen
                    // still closes.
                    if (stampList.size() > 1) BusinessInfoDetailedKYC.stampBitmap = stampList.get(1);
                }
                finish();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the form so name, color or font can be changed. The stamps are
                // redrawn only when submit is pressed again.
                recyclerView.setVisibility(View.GONE);
                editRv.setVisibility(View.VISIBLE);
                rvEdit.setVisibility(View.GONE);
            }
        });

        rvEdit = findViewById(R.id.rvEdit);
        rvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consume clicks so they don't reach the views behind
            }
        });

        // An optional "name" extra prefills the business name. Stamps are still drawn only when
        // the user presses submit.
        String str = getIntent().getStringExtra("name");
        if (str != null && str.length() > 0) {
            businessNameField.setText(str);
        }


        // Initialize components
        initializeFontSelector();
        setupColorPicker();
        setupSubmitButton();
        stampList = createStamps("* Example Shop *", "Faisalabad");
        adapter = new StampAdapter(this, stampList, new StampInterface() {
            @Override
            public void setSelection(Bitmap b) {
                bTemp = b;
            }
        });

        // Display stamps in RecyclerView
        RecyclerView recyclerView1 = findViewById(R.id.recyclerView);
        StampAdapter adapter1 = new StampAdapter(this, stampList, new StampInterface() {
            @Override
            public void setSelection(Bitmap b) {
                bTemp = b;
            }
        });
        // Three columns fit the three stamps from submit into a single row.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setAdapter(adapter1);
    }

    private void initializeFontSelector() {
        View lrFontSelect = findViewById(com.eldetec.digikhata.R.id.lrFontSelect);
        // The whole lrFontSelect row opens the font sheet, not just the selectFont label.
        lrFontSelect.setOnClickListener(this::onFontSelectorClick);
    }

    /**
     * Stores the name for the next createStamp call and previews it on the selectFont label using
     * a font loaded from assets. "Regular" resets the label to the default typeface, and a name
     * with no branch keeps the label's previous typeface.
     */
    @Override
    public void onFontSelected(String selectedFonti) {
        selectFont.setText(selectedFonti);
        selectedFont = selectedFonti;
        if (selectedFonti.equalsIgnoreCase("Regular")) {
            try {
                selectFont.setTypeface(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (selectedFonti.equalsIgnoreCase("Citric")) {
            Typeface myCustomFont1 = Typeface.createFromAsset(getAssets(), "fonts/citric.ttf");
            selectFont.setTypeface(myCustomFont1);
        } else if (selectedFonti.equalsIgnoreCase("Montserrat")) {
            Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), "fonts/montserratbold.ttf");
            selectFont.setTypeface(myCustomFont2);
        } else if (selectedFonti.equalsIgnoreCase("roboto")) {
            Typeface myCustomFont3 = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
            selectFont.setTypeface(myCustomFont3);
        } else if (selectedFonti.equalsIgnoreCase("Stample")) {
            Typeface myCustomFont4 = Typeface.createFromAsset(getAssets(), "fonts/stample.ttf");
            selectFont.setTypeface(myCustomFont4);
        } else if (selectedFonti.equalsIgnoreCase("QuickSand")) {
            Typeface myCustomFont5 = Typeface.createFromAsset(getAssets(), "fonts/quicksandregular.ttf");
            selectFont.setTypeface(myCustomFont5);
        } else if (selectedFonti.equalsIgnoreCase("Wasted")) {
            Typeface myCustomFont5 = Typeface.createFromAsset(getAssets(), "fonts/wasted.ttf");
            selectFont.setTypeface(myCustomFont5);
        } else if (selectedFonti.equalsIgnoreCase("Founder")) {
            Typeface myCustomFont1 = Typeface.createFromAsset(getAssets(), "fonts/founder.ttf");
            selectFont.setTypeface(myCustomFont1);
        } else if (selectedFonti.equalsIgnoreCase("Necolas")) {
            Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), "fonts/necolas.ttf");
            selectFont.setTypeface(myCustomFont2);
        } else if (selectedFonti.equalsIgnoreCase("NewsPaper")) {
            Typeface myCustomFont3 = Typeface.createFromAsset(getAssets(), "fonts/newspaper.ttf");
            selectFont.setTypeface(myCustomFont3);
        } else if (selectedFonti.equalsIgnoreCase("CHEROKE")) {
            Typeface myCustomFont4 = Typeface.createFromAsset(getAssets(), "fonts/cheroke.ttf");
            selectFont.setTypeface(myCustomFont4);
        } else if (selectedFonti.equalsIgnoreCase("Scrypta")) {
            Typeface myCustomFont5 = Typeface.createFromAsset(getAssets(), "fonts/cheroke.ttf");
            selectFont.setTypeface(myCustomFont5);
        }
    }


    // Static entry points of StampMakerClickListener.
    public static void invokeSubmitClick(StampMaker maker, View view) {
        maker.submitButton.performClick(); // runs the submit listener set in setupSubmitButton
    }
    public static void invokeFontSelectorClick(StampMaker maker, View view) {
        // Delegates to onFontSelectorClick, which opens the bottom sheet with maker as the
        // listener, so the chosen font is applied to that instance.
        maker.onFontSelectorClick(view);
    }
    public static void invokeColorPickerClick(StampMaker maker, View view) {
        // Opens the same default color dialog as setupColorPicker, hosted by maker, so the chosen
        // color updates that instance's haxColor.
        ColorPickerDialog.newBuilder().show(maker);
    }
}
