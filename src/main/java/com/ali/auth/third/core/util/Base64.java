package com.ali.auth.third.core.util;

public final class Base64 {
   public static final byte[] decodeTable = new byte[128];
   public static final char[] encodeTable = new char[64];

   public static byte[] decode(String base64) {
      if(base64 == null) {
         return null;
      } else {
         char[] chars = base64.toCharArray();
         int len = stripWhitespace(chars);
         if(len % 4 != 0) {
            return null;
         } else {
            int numberQuadruple = len / 4;
            if(numberQuadruple == 0) {
               return new byte[0];
            } else {
               byte[] decodedData = new byte[numberQuadruple * 3];
               byte b1 = 0;
               byte b2 = 0;
               byte b3 = 0;
               byte b4 = 0;
               int encodedIndex = 0;
               int dataIndex = 0;

               for(int i = 0; i < numberQuadruple - 1; ++i) {
                  char char0 = chars[encodedIndex++];
                  if(!isBase64Char(char0)) {
                     return null;
                  }

                  char char1 = chars[encodedIndex++];
                  if(!isBase64Char(char1)) {
                     return null;
                  }

                  char char2 = chars[encodedIndex++];
                  if(!isBase64Char(char2)) {
                     return null;
                  }

                  char char3 = chars[encodedIndex++];
                  if(!isBase64Char(char3)) {
                     return null;
                  }

                  b1 = decodeTable[char0];
                  b2 = decodeTable[char1];
                  b3 = decodeTable[char2];
                  b4 = decodeTable[char3];
                  decodedData[dataIndex++] = (byte)(b1 << 2 | b2 >> 4);
                  decodedData[dataIndex++] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                  decodedData[dataIndex++] = (byte)(b3 << 6 | b4);
               }

               char firstChar = chars[encodedIndex++];
               if(isBase64Char(firstChar)) {
                  char secondChar = chars[encodedIndex++];
                  if(isBase64Char(secondChar)) {
                     b1 = decodeTable[firstChar];
                     b2 = decodeTable[secondChar];
                     char thirdChar = chars[encodedIndex];
                     char fourthChar = chars[encodedIndex + 1];
                     if(isBase64Char(thirdChar) && isBase64Char(fourthChar)) {
                        b3 = decodeTable[thirdChar];
                        b4 = decodeTable[fourthChar];
                        decodedData[dataIndex] = (byte)(b1 << 2 | b2 >> 4);
                        decodedData[dataIndex + 1] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                        decodedData[dataIndex + 2] = (byte)(b4 | b3 << 6);
                        return decodedData;
                     }

                     if(isPadding(thirdChar) && isPadding(fourthChar)) {
                        if((b2 & 15) != 0) {
                           return null;
                        }

                        byte[] tmp = new byte[(numberQuadruple - 1) * 3 + 1];
                        System.arraycopy(decodedData, 0, tmp, 0, (numberQuadruple - 1) * 3);
                        tmp[dataIndex] = (byte)(b1 << 2 | b2 >> 4);
                        return tmp;
                     }

                     if(!isPadding(thirdChar) && isPadding(fourthChar)) {
                        b3 = decodeTable[thirdChar];
                        if((b3 & 3) != 0) {
                           return null;
                        }

                        byte[] tmp = new byte[(numberQuadruple - 1) * 3 + 2];
                        System.arraycopy(decodedData, 0, tmp, 0, (numberQuadruple - 1) * 3);
                        tmp[dataIndex] = (byte)(b1 << 2 | b2 >> 4);
                        tmp[dataIndex + 1] = (byte)(b3 >> 2 & 15 | (b2 & 15) << 4);
                        return tmp;
                     }
                  }
               }

               return null;
            }
         }
      }
   }

   public static String encode(byte[] raw) {
      if(raw == null) {
         return null;
      } else {
         int dataLength = raw.length * 8;
         if(dataLength == 0) {
            return "";
         } else {
            int fewerThan24bits = dataLength % 24;
            int numberTriplets = dataLength / 24;
            char[] encodedData = new char[(fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets) * 4];

            byte k;
            byte l;
            byte b1;
            byte b2;
            byte b3;
            int encodedIndex = 0;
            int dataIndex = 0;

            for(int i = 0; i < numberTriplets; ++i) {
               b1 = raw[dataIndex++];
               b2 = raw[dataIndex++];
               b3 = raw[dataIndex++];
               l = (byte)(b2 & 15);
               k = (byte)(b1 & 3);

               byte b4;
               byte b5;
               byte b6;
               if((b1 & -128) == 0) {
                  b4 = (byte)(b1 >> 2);
               } else {
                  b4 = (byte)(b1 >> 2 ^ 192);
               }

               if((b2 & -128) == 0) {
                  b5 = (byte)(b2 >> 4);
               } else {
                  b5 = (byte)(b2 >> 4 ^ 240);
               }

               if((b3 & -128) == 0) {
                  b6 = (byte)(b3 >> 6);
               } else {
                  b6 = (byte)(b3 >> 6 ^ 252);
               }

               encodedData[encodedIndex++] = encodeTable[b4];
               encodedData[encodedIndex++] = encodeTable[k << 4 | b5];
               encodedData[encodedIndex++] = encodeTable[l << 2 | b6];
               encodedData[encodedIndex++] = encodeTable[b3 & 63];
            }

            if(fewerThan24bits == 8) {
               b1 = raw[dataIndex];
               k = (byte)(b1 & 3);

               byte b4;
               if((b1 & -128) == 0) {
                  b4 = (byte)(b1 >> 2);
               } else {
                  b4 = (byte)(b1 >> 2 ^ 192);
               }

               encodedData[encodedIndex++] = encodeTable[b4];
               encodedData[encodedIndex++] = encodeTable[k << 4];
               encodedData[encodedIndex] = 61;
               encodedData[encodedIndex + 1] = 61;
            } else if(fewerThan24bits == 16) {
               b1 = raw[dataIndex];
               b2 = raw[dataIndex + 1];
               l = (byte)(b2 & 15);
               k = (byte)(b1 & 3);
               byte b4;
               byte b5;
               if((b1 & -128) == 0) {
                  b4 = (byte)(b1 >> 2);
               } else {
                  b4 = (byte)(b1 >> 2 ^ 192);
               }

               if((b2 & -128) == 0) {
                  b5 = (byte)(b2 >> 4);
               } else {
                  b5 = (byte)(b2 >> 4 ^ 240);
               }

               encodedData[encodedIndex++] = encodeTable[b4];
               encodedData[encodedIndex++] = encodeTable[b5 | k << 4];
               encodedData[encodedIndex] = encodeTable[l << 2];
               encodedData[encodedIndex + 1] = 61;
            }

            return new String(encodedData);
         }
      }
   }

   public static boolean isBase64Char(char c) {
      return c < 128 && decodeTable[c] != -1;
   }

   public static boolean isPadding(char c) {
      return c == 61;
   }

   public static boolean isWhitespace(char c) {
      return c == 32 || c == 13 || c == 10 || c == 9;
   }

   // Compacts the array in place, dropping whitespace, and returns the remaining length.
   public static int stripWhitespace(char[] data) {
      if(data == null) {
         return 0;
      } else {
         int size = data.length;
         int index = 0;

         for(int i = 0; i < size; ++i) {
            if(!isWhitespace(data[i])) {
               data[index++] = data[i];
            }
         }

         return index;
      }
   }

   static {
      for(int i = 0; i < 128; ++i) {
         decodeTable[i] = -1;
      }

      for(int upper = 65; upper <= 90; ++upper) {
         decodeTable[upper] = (byte)(upper - 65);
      }

      for(int lower = 97; lower <= 122; ++lower) {
         decodeTable[lower] = (byte)(lower - 97 + 26);
      }

      for(int digit = 48; digit <= 57; ++digit) {
         decodeTable[digit] = (byte)(digit - 48 + 52);
      }

      decodeTable[43] = 62;
      decodeTable[47] = 63;

      for(int i = 0; i <= 25; ++i) {
         encodeTable[i] = (char)(i + 65);
      }

      int offset = 0;

      for(int i = 26; i <= 51; ++i) {
         encodeTable[i] = (char)(offset + 97);
         ++offset;
      }

      offset = 0;

      for(int i = 52; i <= 61; ++i) {
         encodeTable[i] = (char)(offset + 48);
         ++offset;
      }

      encodeTable[62] = 43;
      encodeTable[63] = 47;
   }
}
