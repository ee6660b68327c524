/* Stand-in for the carrier billing SDK's native library (libmegjb.so): CmgameApplication only
   loads it, and the Java stand-in of the SDK calls nothing in it, so it is empty. */
