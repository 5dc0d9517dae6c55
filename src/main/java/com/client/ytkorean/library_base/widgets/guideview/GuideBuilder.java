/*
 * Collects a guide's settings in package-private fields that Guide reads directly. The setters
 * chain, and createGuide hands this same builder to the new Guide, so settings changed afterwards
 * still apply at the next show.
 */
package com.client.ytkorean.library_base.widgets.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide: a dimmed layer over the screen that leaves one view lit and shows hints
 * (components) below it.
 */
public class GuideBuilder {
    View targetView;
    /**
     * Alpha of the black dim layer; it is 150 unless set.
     */
    int alpha = 150;
    /**
     * Used as both corner radii of the rectangular lit area; 0 gives square corners, and the
     * circle ignores it.
     */
    int highTargetCorner;
    /**
     * Added to each side of the target's bounds, in pixels.
     */
    int highTargetPadding;
    /** 0 a rectangle, 1 a circle. */
    int highTargetGraphStyle;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** The dimming, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.highTargetGraphStyle = style;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
