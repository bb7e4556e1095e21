package io.dcloud.uts.uniMemory;

 public final class R {

   private R() {
   }
 }
