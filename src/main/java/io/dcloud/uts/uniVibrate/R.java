package io.dcloud.uts.uniVibrate;

 public final class R {

   private R() {
   }
 }
