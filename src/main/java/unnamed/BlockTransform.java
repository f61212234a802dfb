package unnamed;

/**
 * One step of a block hash: mixes the given block into the state it was built over.
 */
interface BlockTransform {

    void apply(byte[] block, byte[] fingerprint);
}
