/*
 * Lets the user paint strokes over an image and erases the painted area through a remote call,
 * then saves the final image. When a stroke is finished, the strokes are written to a cache file
 * as a mask. The mask and the current result image go to AiDisMiss, and the returned string
 * becomes a new result file that is displayed. pathRecords and pathRedoRecords act as undo and
 * redo stacks of those result files, with original as the base under an empty undo stack. Saving
 * uploads the current result through AddAiDisMiss. On success ResultActivity opens and this screen
 * finishes.
 */
package com.solrinor.aiimage.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.databinding.ActivityAiDismissBinding;
import com.solrinor.aiimage.executor.ai.AddAiDisMiss;
import com.solrinor.aiimage.executor.ai.AiDisMiss;
import com.solrinor.aiimage.ui.base.BaseActivity;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.view.AgeSeekBar;
import com.solrinor.aiimage.view.IMGView;
import com.solrinor.aiimage.view.core.IMGMode;
import com.solrinor.aiimage.view.core.IMGPath;
import com.solrinor.aiimage.view.core.util.IMGUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * AI消除笔
 */
public class AiDismissActivity extends BaseActivity<ActivityAiDismissBinding> {
    /**
     * Gates saving. It is set only when an erase on this screen succeeds.
     */
    private boolean isDismissed = false;
    /**
     * Every result file written by an erase, in order. All but the saved one are deleted after a
     * successful save.
     */
    private List<String> filelist = new ArrayList<>();
    /**
     * Undo stack of result files; its last entry is the image shown, and when it is empty the
     * original is shown.
     */
    private List<String> pathRecords = new ArrayList<>();
    /**
     * Redo stack filled by undo; it is cleared when a new erase succeeds, since that starts a new
     * branch of edits.
     */
    private List<String> pathRedoRecords = new ArrayList<>();
    /**
     * original is the input path, or its downscaled copy; result is the image shown, the one sent
     * with the next mask, and the one uploaded on save.
     */
    String original, result;
    // 原始图片的最大尺寸
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void initClick() {
        binding.seek.setResponseOnTouch(index -> {
            switch (index) {
                case 0:
                    // Seek indexes 0 to 3 give stroke widths 15, 30, 50 and 70. The width is a
                    // static field, so it carries over to later uses of IMGPath.
                    IMGPath.BASE_DOODLE_WIDTH = 15f;
                    break;
                case 1:
                    IMGPath.BASE_DOODLE_WIDTH = 30f;
                    break;
                case 2:
                    IMGPath.BASE_DOODLE_WIDTH = 50f;
                    break;
                case 3:
                    IMGPath.BASE_DOODLE_WIDTH = 70f;
                    break;
                default:
                    break;
            }
            // Redraws the view so any stroke drawn from now on uses the new width.
            binding.img.invalidate();
        });
        binding.img.setOnPathDoneListener(() -> {
            DialogUtil.show_loading(context, "正在消除中...",
                    dialog -> {
                        // The mask file is named by timestamp in the cache folder.
                        File maskfile = new File(FileUtil.getCache(), System.currentTimeMillis() + ".jpg");
                        Tool.saveImage(binding.img.saveMaskBitmap(), maskfile.getAbsolutePath());
                        // Sends the current result rather than the original, so each erase builds
                        // on the earlier ones.
                        new AiDisMiss(new File(result), maskfile) {
                            @Override
                            public void onSucceed(String data) {
                                // Drops the painted strokes so they are not left over the new
                                // image or sent in the next mask.
                                binding.img.clearPath();
                                pathRedoRecords.clear();
                                isDismissed = true;
                                File file = new File(FileUtil.getResult(), System.currentTimeMillis() + ".jpg");
                                filelist.add(file.getAbsolutePath());
                                pathRecords.add(file.getAbsolutePath());
                                Bitmap bitmap = Tool.stringToBitmap(data);
                                Tool.saveImage(bitmap, file.getAbsolutePath());
                                // result must point at the new file before setUpImageUpdate, which
                                // reloads the view from result.
                                result = file.getAbsolutePath();
                                setUpImageUpdate();
                                dialog.dismiss();
                            }

                            @Override
                            public void onFails(int errorCode) {
                                // On failure the image, strokes and stacks are left as they were.
                                dialog.dismiss();
                                DialogUtil.show_alert(context, ErrorCode.getCause(errorCode));

                            }
                        }.execute();
                    });
        });
        binding.undo.setOnClickListener(view -> {
            // Example: with records [a, b] showing b, undo leaves [a] and redo [b] and shows a; a
            // second undo leaves records [] and redo [b, a] and shows original.
            if (pathRecords.isEmpty()) return;
            String path = pathRecords.get(pathRecords.size() - 1);
            pathRecords.remove(path);
            pathRedoRecords.add(path);
            if (pathRecords.isEmpty()) {
                result = original;
                setUpImageUpdate();
                return;
            }

            result = pathRecords.get(pathRecords.size() - 1);
            setUpImageUpdate();
        });
        binding.redo.setOnClickListener(view -> {
            if (pathRedoRecords.isEmpty()) return;
            String path = pathRedoRecords.get(pathRedoRecords.size() - 1);
            // Moves the last undone file back onto the undo stack and shows it, so redo exactly
            // reverses the last undo.
            pathRecords.add(path);
            pathRedoRecords.remove(path);
            result = path;
            setUpImageUpdate();

        });
        binding.saves.setOnClickListener(view -> {
            // The flag stays true after every erase is undone, so a save then uploads whatever
            // result currently points to.
            if (!isDismissed) {
                DialogUtil.show_alert(context, "还未开始消除呢,快去试试吧!");
                return;
            }
            DialogUtil.show_loading(context, "正在保存中...",
                    dialog -> {
                        new AddAiDisMiss(new File(result)) {
                            @Override
                            public void onSucceed(PicTask data) {
                                // Deletes every recorded result except the saved one, which
                                // ResultActivity opens next.
                                filelist.remove(result);
                                Tool.deleteFiles(filelist);
                                success(data, dialog);
                            }

                            @Override
                            public void onFails(int errorCode) {
                                dialog.dismiss();
                                DialogUtil.show_alert(context, "保存失败!," + ErrorCode.getCause(errorCode));
                            }
                        }.execute();
                    });
        });
    }

    /**
     * Stores the original path under the returned uid before the destroyed check. A nonzero pid
     * only shows the returned message and keeps this screen open. Otherwise the result path is
     * stored under the returned result key, and both paths go to ResultActivity.
     */
    public void success(PicTask data, Dialog dialog) {
        SharedPreferencesUtil.putString(data.getUid(), original);
        if (isDestroyed()) {
            return;
        }
        if (data.getPid()!=0){

            dialog.dismiss();
            DialogUtil.show_alert(context, data.getMsg());
        }else {
            dialog.dismiss();
            SharedPreferencesUtil.putString(data.getResult(), result);
            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra("fileoriginal", original);
            intent.putExtra("fileresult", result);
            intent.putExtra("bean", data);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void initAction() {
        // Both start from the same "img" extra, so the first erase and an unedited save use the
        // source image.
        original = getIntent().getStringExtra("img");
        result = getIntent().getStringExtra("img");

        setUpImage();
        // The seek bar starts at index 0, labelled with the first of the four size names.
        setUpSeek();
        binding.card.bringToFront();
    }

    private void setUpSeek() {
        ArrayList<String> names = new ArrayList<>();
        names.add("小");
        names.add("中");
        names.add("大");
        names.add("最大");
        binding.seek.initData(names);
        binding.seek.setProgress(0);
    }


    /**
     * Only files over 1524 KB (1524 * 1024 bytes) are downscaled: the longer side targets 1920 and
     * the other follows the aspect ratio. For example, 4000x3000 gives a 1920x1440 target and
     * sample size 2, so a 2000x1500 bitmap is decoded. It is written to the cache, and both
     * original and result move to that copy.
     */
    private void setUpImage() {
        File file = new File(original);
        if (file.length() > 1524 * 1024) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(original, options);
            final int height = options.outHeight;
            final int width = options.outWidth;
            Bitmap bitmap;
            if (width > height) {
                float aspectRatio = (float) width / (float) height;
                int targetWidth = 1920;
                int targetHeight = (int) (targetWidth / aspectRatio);
                bitmap = decodeSampledBitmapFromResource(original, targetWidth, targetHeight);
            } else {
                float aspectRatio = (float) width / (float) height;
                int targetHeight = 1920;
                int targetWidth = (int) (aspectRatio * targetHeight);
                bitmap = decodeSampledBitmapFromResource(original, targetWidth, targetHeight);
            }
            String fileoriginal = (FileUtil.getCache() + System.currentTimeMillis() + ".jpg");
            Tool.saveImage(bitmap, fileoriginal);
            original = fileoriginal;
            result = fileoriginal;
        }
        binding.img.setImageBitmap(getBitmap(original));
        // Pen colour and doodle mode are set in a posted runnable, so they run after the view has
        // handled the new bitmap.
        binding.img.post(new Runnable() {
            @Override
            public void run() {
                binding.img.setPenColor(Color.WHITE);
                binding.img.setMode(IMGMode.DOODLE);
            }
        });
    }

    /**
     * Reloads the view from result and sets white pen and doodle mode again for the next stroke.
     */
    private void setUpImageUpdate() {
        binding.img.setImageBitmap(getBitmap(result));
        binding.img.post(new Runnable() {
            @Override
            public void run() {
                binding.img.setPenColor(Color.WHITE);
                binding.img.setMode(IMGMode.DOODLE);
            }
        });
    }

    public Bitmap getBitmap(String filepath) {
        Intent intent = getIntent();
        // Returns null when the activity has no intent.
        if (intent == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;
        if (options.outWidth > MAX_WIDTH) {
            options.inSampleSize =
                    IMGUtils.inSampleSize(Math.round(1f * options.outWidth / MAX_WIDTH));
        }
        if (options.outHeight > MAX_HEIGHT) {
            options.inSampleSize = Math.max(options.inSampleSize,
                    IMGUtils.inSampleSize(Math.round(1f * options.outHeight / MAX_HEIGHT)));
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filepath, options);
    }


    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; confirming simply finishes the screen.
        DialogUtil.show_confirm(context, "是否放弃当前操作图片？", view -> {
            finish();
        });
    }

    /**
     * Returns the largest power of two for which both half dimensions, divided by it, still exceed
     * the requested size. For example, 4000x3000 against 1920x1440 gives halves 2000x1500: 1
     * passes, 2 gives 1000x750 and stops, so the result is 2. Images already within the requested
     * size give 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 获取原始图片的宽和高
        int width = options.outWidth;
        int height = options.outHeight;

        // 计算缩放比例
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 计算最大可能的缩放比例
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decodes in two passes: the first reads only the bounds into options, and the second decodes
     * pixels at the computed sample size.
     */
    public Bitmap decodeSampledBitmapFromResource(String filepath, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 使用获取到的缩放比例再次解析图片
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filepath, options);
    }
}
