package gov.calrivel.hgnkrk.sps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 파일에서 이미지를 읽는 로더
 */
final class ImageLoader {

    /**
     * 경로의 이미지 파일을 Bitmap 으로 읽습니다.
     * @param path 이미지 파일 경로
     * @return Bitmap, 파일이 없으면 null
     */
    Bitmap loadBitmap(final String path) {
        return new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
    }
}
