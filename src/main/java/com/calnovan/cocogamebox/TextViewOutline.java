/*
 * Draws outlined text by painting it twice per frame. The first pass strokes the text in the
 * outline colour with no shadow; the second fills it in the stored text colour and adds the shadow
 * on top. Outline and shadow values come from the TextViewOutline XML attributes. The setTextColor
 * override keeps the fill colour, which the stroke pass would otherwise overwrite.
 */
package com.calnovan.cocogamebox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnovan.coco_gamebox.R;

public class TextViewOutline extends AppCompatTextView {

	public int outlineSize;
	public int outlineColor;
	public int textColor;

	public float shadowRadius;
	public float shadowDx;
	public float shadowDy;
	public int shadowColor;

	/**
	 * Only the two-argument constructor exists, the one that layout inflation uses.
	 */
	public TextViewOutline(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAttributes(attrs);
	}

	private void setAttributes(AttributeSet attrs) {
		outlineSize = 0; 
		outlineColor = 0; 
		// Read after the base constructor has applied the XML text colour. With no attributes,
		// outline width and colour stay 0, and colour 0 is fully transparent.
		textColor = getCurrentTextColor(); 
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewOutline);

			// outline
			if (a.hasValue(R.styleable.TextViewOutline_textOutlineWidth)) {
				outlineSize = (int) a.getDimension(R.styleable.TextViewOutline_textOutlineWidth, 0);
			}
			if (a.hasValue(R.styleable.TextViewOutline_textOutlineColor)) {
				outlineColor = a.getColor(R.styleable.TextViewOutline_textOutlineColor, 0);
			}

			// shadow
			if (a.hasValue(R.styleable.TextViewOutline_shadowRadius) ||
				a.hasValue(R.styleable.TextViewOutline_shadowDx) ||
				a.hasValue(R.styleable.TextViewOutline_shadowDy) ||
				a.hasValue(R.styleable.TextViewOutline_shadowColor)) {

				// Read only when at least one of the four shadow attributes is set; otherwise all
				// four stay 0, and radius 0 draws no shadow.
				shadowRadius = a.getFloat(R.styleable.TextViewOutline_shadowRadius, 0.0f);
				shadowDx = a.getFloat(R.styleable.TextViewOutline_shadowDx, 0.0f);
				shadowDy = a.getFloat(R.styleable.TextViewOutline_shadowDy, 0.0f);
				shadowColor = a.getColor(R.styleable.TextViewOutline_shadowColor, 0);
			}

			a.recycle();
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures with the same stroke paint that the first draw pass uses.
		applyOutlinePaint();
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
	}

	@Override
	public void onDraw(Canvas canvas) {
		applyOutlinePaint();
		super.onDraw(canvas);
		Paint textPaint = getPaint();
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(0);
		super.setTextColor(textColor);
		super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		super.onDraw(canvas);
	}

	public final void applyOutlinePaint() {
		Paint textPaint = getPaint();
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setStrokeWidth(outlineSize);
		// Calls the base setter so the override below does not store the outline colour as the
		// text colour.
		super.setTextColor(outlineColor);
		super.setShadowLayer(0,0, 0, 0);
	}

	@Override
	public void setTextColor(int textColor) {
		super.setTextColor(textColor);
		this.textColor = textColor;
	}

	/**
	 * Set the size of the text's outline.
	 * The value is in pixels.
	 */
	public void setOutlineSize(int outlineSize) {
		// Takes effect on the next measure or draw; this setter does not request either.
		this.outlineSize = outlineSize;
	}

	/**
	 * Set the color of the text's outline.
	 */
	public void setOutlineColor(int outlineColor) {
		this.outlineColor = outlineColor;
	}
}
