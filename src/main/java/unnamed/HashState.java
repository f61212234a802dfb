/*
 * Holds a hash state as plain long fields with package access and no methods, so other classes of
 * the package read and update every lane directly. Nothing here synchronizes the fields. Callers
 * that share one instance across threads must order their own reads and writes.
 */
package unnamed;

/**
 * The 64-bit lanes of a hash state, mixed in place by HashRound. All lanes start at zero.
 */
final class HashState {

    /**
     * Java long arithmetic wraps modulo 2^64, so mixing a lane never raises an overflow error.
     */
    long laneA, laneB, laneC, laneD, laneF, laneG, laneH, laneI, laneJ, laneK, laneL, laneM, laneN,
            laneO, laneP, laneQ, laneS, laneT, laneV, laneW, laneX, laneY, lanea, laneaA, laneaB, laneaC,
            laneaD, laneaE, laneaG, laneaH, laneaI, laneaJ, laneaK, laneaL, laneaN, laneaO, laneaP, laneaQ,
            laneaR, laneaS, laneaT, laneaU, laneaV, laneaW, laneaX, laneaY, laneaZ, laneaa, laneab, laneac,
            laneae, laneaf, laneag, laneah, laneai, laneaj, laneak, laneal, laneam, lanean, laneao, laneap,
            laneaq, lanear, laneas, laneat, laneau, laneav, laneaw, laneax, laneay, laneaz, laneb, lanebA,
            lanebB, lanebC, lanebD, lanebE, lanebF, lanebG, lanebH, lanebI, lanebJ, lanebK, lanebL, lanebM,
            lanebN, lanebO, lanebP, lanebQ, lanebR, lanebT, lanebU, lanebV, lanebW, lanebX, lanebY, lanebZ,
            laneba, lanebb, lanebc, lanebd, lanebe, lanebg, lanebh, lanebi, lanebj, lanebk, lanebl, lanebm,
            lanebn, lanebo, lanebp, lanebq, lanebr, lanebs, lanebt, lanebu, lanebv, lanebw, lanebx, laneby,
            lanebz, lanec, lanecb, lanecc, lanecd, lanece, lanecf, lanecg, lanech, laneci, laned, lanee,
            lanef, laneg, laneh, lanei, lanej, lanek, lanel, lanen, laneo, lanep, laneq, laner, lanes,
            lanet, laneu, lanev, lanew, lanex, laney, lanez;
}
