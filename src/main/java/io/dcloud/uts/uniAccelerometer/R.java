package io.dcloud.uts.uniAccelerometer;

 public final class R {

   private R() {
   }
 }
