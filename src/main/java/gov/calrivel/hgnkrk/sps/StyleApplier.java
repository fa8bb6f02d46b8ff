package gov.calrivel.hgnkrk.sps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 스타일 속성 맵에서 값을 추출하여 View에 적용하는 헬퍼
 */
public final class StyleApplier {

    // 스타일 속성 맵
    Map values;

    /**
     * 속성 맵을 지정하여 생성합니다.
     * @param map 스타일 값 맵
     */
    public StyleApplier(final Map map) {
        values = map;
    }

    /**
     * 테두리 사각형 드로어블을 생성합니다.
     * @param color 테두리 색상
     * @return 테두리 사각형 드로어블
     */
    private static ShapeDrawable createRectDrawable(final int color) {
        final ShapeDrawable d = new ShapeDrawable(new RectShape());
        final Paint paint = d.getPaint();
        paint.setStrokeWidth(0.0f);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        return d;
    }

    /**
     * 맵에서 색상 값을 추출합니다.
     * @param key 속성 키
     * @return 색상 정수값 또는 null
     */
    private Integer getColor(final String key) {
        final String text = (String) values.get(key);
        if (text != null) {
            final String trimmed = text.trim();
            if (trimmed.length() > 0) {
                try {
                    return Color.parseColor(trimmed);
                } catch (final Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 맵에서 텍스트 정렬 값을 추출합니다.
     * @param key 속성 키
     * @return 텍스트 정렬 또는 null
     */
    private TextAlignment getAlignment(final String key) {
        final String text = (String) values.get(key);
        if (text != null) {
            final String trimmed = text.trim();
            if (trimmed.length() > 0) {
                switch (Character.toLowerCase(trimmed.charAt(0))) {
                    case 'c':
                        return TextAlignment.center;
                    case 'l':
                        return TextAlignment.left;
                    case 'r':
                        return TextAlignment.right;
                }
            }
        }
        return null;
    }

    /**
     * 텍스트 정렬을 조회하거나 기본값을 반환합니다.
     * @param key 속성 키
     * @param fallback 기본 정렬값
     * @return 텍스트 정렬
     */
    public final TextAlignment getAlignmentOr(final String key, final TextAlignment fallback) {
        final TextAlignment alignment = getAlignment(key);
        return alignment != null ? alignment : fallback;
    }

    /**
     * 맵에서 문자열 값을 추출합니다.
     * @param key 속성 키
     * @return 문자열 또는 null
     */
    public final String getString(final String key) {
        return (String) values.get(key);
    }

    /**
     * View 너비를 설정합니다.
     * @param activity 기기 밀도 참조를 위한 액티비티
     * @param key 속성 키
     * @param views 너비를 설정할 View 배열
     */
    public final void setWidth(final BaseActivity activity, final String key, final View... views) {
        final BigDecimal value = getDecimal(key);
        if (value != null) {
            final int width = activity.toPixels(value);
            for (final View view : views) {
                view.getLayoutParams().width = width;
            }
        }
    }

    /**
     * View의 배경색을 설정합니다.
     * @param key 속성 키
     * @param view 대상 View
     */
    public final void setBackgroundColor(final String key, final View view) {
        final Integer color = getColor(key);
        if (color != null) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * View의 배경 이미지를 설정합니다.
     * @param key 속성 접두사 (.image, .tile)
     * @param view 대상 View
     * @param imageLoader 이미지 로더
     */
    public final void setBackgroundImage(final String key, final View view, final ImageLoader imageLoader) {
        boolean handled = false;

        final String imagePath = TextUtil.normalizePath(getString(key + ".image"));
        if (TextUtil.isNotEmpty(imagePath)) {
            final Bitmap image = imageLoader.loadBitmap(imagePath);
            if (image != null) {
                handled = true;
                final String tileValue = getString(key + ".tile");
                boolean tile = false;
                if (tileValue != null) tile = Booleans.parse(tileValue);

                final BitmapDrawable drawable = new BitmapDrawable(image);
                if (tile) {
                    drawable.mutate();
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                view.setBackgroundDrawable(drawable);
            }
        }
        if (!handled) setBackgroundColor(key + ".color", view);
    }

    /**
     * 배경 색상과 테두리를 복합적으로 설정합니다.
     * @param key 속성 접두사 (.bg.color, .border.color)
     * @param views 대상 View 배열
     */
    public final void setBackground(final String key, final View... views) {
        final Integer bgColor = getColor(key + ".bg.color");
        final Integer borderColor = getColor(key + ".border.color");
        for (final View view : views) {
            if (borderColor != null && bgColor != null) {
                final ColorDrawable bgDrawable = new ColorDrawable(bgColor);
                final ShapeDrawable borderDrawable = createRectDrawable(borderColor);
                final Drawable[] layers = {bgDrawable, borderDrawable};
                view.setBackgroundDrawable(new LayerDrawable(layers));
            } else if (borderColor != null) {
                view.setBackgroundDrawable(createRectDrawable(borderColor));
            } else if (bgColor != null) {
                view.setBackgroundColor(bgColor);
            }
        }
    }

    /**
     * TextView의 텍스트 스타일(색상, 크기, 정렬)을 설정합니다.
     * @param key 속성 접두사 (.color, .size, .align)
     * @param views 대상 TextView 배열
     */
    public final void setTextStyle(final String key, final TextView... views) {
        final Integer color = getColor(key + ".color");
        if (color != null) {
            for (final TextView view : views) {
                view.setTextColor(color);
            }
        }

        final BigDecimal size = getDecimal(key + ".size");
        if (size != null) {
            final float fontSize = size.floatValue() / 1.5f;
            for (final TextView view : views) {
                view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, fontSize);
            }
        }

        final TextAlignment alignment = getAlignment(key + ".align");
        if (alignment != null) {
            for (final TextView view : views) {
                alignment.apply(view);
            }
        }
    }

    /**
     * 색상 값을 추출하거나 기본값(어두운 회색)을 반환합니다.
     * @param key 속성 키
     * @return 색상 정수값
     */
    public final int getColorValue(final String key) {
        final Integer color = getColor(key);
        return color != null ? color : -12040120;
    }

    /**
     * 맵에서 BigDecimal 값을 추출합니다.
     * @param key 속성 키
     * @return BigDecimal 또는 null
     */
    public final BigDecimal getDecimal(final String key) {
        final String text = (String) values.get(key);
        if (text != null) {
            final String trimmed = text.trim();
            if (trimmed.length() > 0) {
                try {
                    return new BigDecimal(trimmed);
                } catch (final Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * View 높이를 설정합니다.
     * @param activity 기기 밀도 참조를 위한 액티비티
     * @param key 속성 키
     * @param views 높이를 설정할 View 배열
     */
    public final void setHeight(final BaseActivity activity, final String key, final View... views) {
        final BigDecimal value = getDecimal(key);
        if (value != null) {
            final int height = activity.toPixels(value);
            for (final View view : views) {
                view.getLayoutParams().height = height;
            }
        }
    }
}
