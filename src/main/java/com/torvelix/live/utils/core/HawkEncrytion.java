package com.torvelix.live.utils.core;

import com.orhanobut.hawk.NoEncryption;

/**
 * The encryption given to Hawk. Hawk 2.0.1 keeps its Encryption interface package-private, so
 * this builds on its public NoEncryption: values are stored Base64-encoded, out of plain sight
 * but not enciphered (there is no key store to hold a key).
 */
public class HawkEncrytion extends NoEncryption {
}
