/*
 * Declares the image-loading contract the UI calls to fill an ImageView from three kinds of source
 * (url, file path, complete url), each in plain, circle or rounded form, with a drawable resource
 * id for the placeholder or default image.
 */
package com.fendalor.mmhrider.presenter.myinterface;

import android.widget.ImageView;

public interface MyImageLoader {
    void displayImage(String url, ImageView imageView, int placeHolderImg);
    void displayCircleImage(String url, ImageView imageView, int placeHolderImg);
    void displayRoundedImage(String url, ImageView imageView, int placeHolderImg);
    void displayFileImage(String filePath, ImageView imageView, int placeHolderImg);
    void displayCircleFileImage(String filePath, ImageView imageView, int placeHolderImg);
    void displayRoundedFileImage(String filePath, ImageView imageView, int placeHolderImg);
    void displayCompleteUrl(String url, ImageView imageView, int defaultResource);
    void displayCircleCompleteUrl(String url, ImageView imageView, int defaultResource);
    void displayRoundedCompleteUrl(String url, ImageView imageView, int defaultResource);
}
