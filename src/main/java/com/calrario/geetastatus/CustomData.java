/*
 * Wraps one drawable resource id in a holder whose value cannot change after construction.
 */
package com.calrario.geetastatus;

public class CustomData {

   private int mImageId;
   

   public CustomData(int imageId) {
      mImageId = imageId;
   }

   public int getImageId() {
      return mImageId;
   }

  
}
