package com.calrario.geetastatus;

public class CustomData {

   private int mText;
   

   public CustomData(int text) {
      mText = text;
   }

   public int getText() {
      return mText;
   }

  
}
