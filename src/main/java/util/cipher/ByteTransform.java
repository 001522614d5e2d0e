package util.cipher;

import unnamed.ConfigEntry;

interface ByteTransform {
	byte[] apply(ConfigEntry cfg, byte[] data);
}
