/*
 * Rewrites the fields of one HashState object in place through a single long, fixed run of AND,
 * OR, XOR and AND-NOT steps, started by the apply call. A HashRound holds only a reference to the
 * state it was given, so every change lands in the caller's object and is seen by anyone else
 * holding that object. Each step reads fields that earlier steps may have just written, so the
 * order of the statements is part of the result. Because only bitwise operators appear, each bit
 * position of the fields is computed independently of the others, with no carries or shifts
 * between positions.
 */
package unnamed;

// Mixes the fields of a HashState in place through a fixed sequence of bitwise steps.
final class HashRound implements BlockTransform
{
    /**
     * The one object apply reads and writes. The reference is final, so a HashRound always works
     * on the state it was built with, but that object's fields change on every call. It is stored
     * as given, not copied, so the caller sees the updates. A null passes through either
     * constructor unchecked, and the first field read in apply then throws NullPointerException.
     */
    private final HashState state;

    /**
     * Creates the transformation to be applied to the state.
     * @param state a HashState object.
     */
    private HashRound(final HashState state)
    {
        this.state = state;
    }

    /**
     * Package-private entry point; the extra parameter only distinguishes the signature.
     *
     * @param state - A HashState Object to be transformed
     * @param tag - not used
     */
    HashRound(final HashState state, byte tag)
    {
        // Delegates to the private constructor so both paths store the state the same way. The tag
        // never reaches a field or a branch, so any byte value builds an identical transform.
        this(state);
    }

    /**
     * Updates the state fields in place; the arguments are not read.
     *
     * @param block the block.
     */
    @Override
    public final void apply(final byte[] block, byte[] fingerprint) {

        // Worked example of the AND-NOT form used throughout: with laneD = 0b1100 and laneT =
        // 0b1010, ~laneT keeps bits 0 and 2 among the low four, so laneD & ~laneT = 0b0100, the
        // bits set in D but not in T. This is the first statement and it does not read lanebo, so
        // the incoming lanebo value has no effect on the result.
        this.state.lanebo = this.state.laneD & (~this.state.laneT);
        // An assignment of the form x = e ^ x folds a new term into the field's previous value
        // instead of discarding it. For example, a prior lanebT of 0b0110 XOR 0b0100 gives 0b0010,
        // so the incoming lanebT still shapes the outcome. Statements where the target does not
        // appear on the right discard the old value.
        this.state.lanebT = this.state.lanebo ^ this.state.lanebT;

        // lanebo is overwritten here, which is only correct because its previous value was already
        // consumed by the line above. Moving this pair above the lanebT update would feed lanebT
        // the wrong term.
        this.state.lanebo = this.state.laneab | this.state.laneT;
        this.state.lanebo = this.state.laneaZ ^ this.state.lanebo;

        // laneaK holds laneT ^ laneD once so the next two lines can derive two different terms
        // from it before laneaK is rebuilt much further down from laneL.
        this.state.laneaK = this.state.laneT ^ this.state.laneD;
        this.state.lanebL = this.state.laneaK ^ this.state.laneab;
        this.state.laneaz = this.state.laneaK & (~this.state.laneab);

        this.state.lanebJ = this.state.laneT & this.state.laneD;
        // Together with the next line this computes laneaK-independent bits of lanebJ that are
        // also set in laneab. Worked case: lanebJ = 0b1100 and laneab = 0b1010 give lanebJ &
        // ~laneab = 0b0100, then 0b1100 ^ 0b0100 = 0b1000, which equals lanebJ & laneab.
        this.state.lanebK = this.state.lanebJ & (~this.state.laneab);

        this.state.lanebK = this.state.lanebJ ^ this.state.lanebK;
        // lanecd and lanebi both start from laneab | lanebJ. lanecd is XORed with laneaZ at once,
        // while lanebi keeps the plain OR until it is widened with laneL further down, so the two
        // copies feed separate paths.
        this.state.lanecd = this.state.laneab | this.state.lanebJ;

        this.state.lanecd = this.state.laneaZ ^ this.state.lanecd;
        this.state.lanebi = this.state.laneab | this.state.lanebJ;
        this.state.laneba =  this.state.laneD & (~this.state.lanebJ);
        this.state.laneap = this.state.laneab | this.state.laneba;
        this.state.laneap = this.state.laneaZ ^ this.state.laneap;
        // laneci and lanebz both start from lanebJ & ~laneab and are then XORed with different
        // fields (laneT and laneD), giving two distinct results from one shared mask.
        this.state.laneci = this.state.lanebJ & (~this.state.laneab);
        this.state.laneci = this.state.laneT ^ this.state.laneci;
        this.state.lanebz = this.state.lanebJ & (~this.state.laneab);
        this.state.lanebz = this.state.laneD ^ this.state.lanebz;

        // The compound form reads laneaE's own incoming value and clears in it every bit that is
        // set in laneI. Plain assignment would throw that incoming value away.
        this.state.laneaE &= (~this.state.laneI);
        this.state.laneaE = this.state.laneaV ^ this.state.laneaE;
        // Builds a term through a nested chain: (laneI | laneau) ^ laneaW, then masked by laneY
        // through AND-NOT, then XORed with laneaE. The finished value is folded into laneh; after
        // that laneau is free and is reused immediately.
        this.state.laneau = this.state.laneI | this.state.laneau;
        this.state.laneau = this.state.laneaW ^ this.state.laneau;
        this.state.laneau = this.state.laneY & (~this.state.laneau);
        this.state.laneau = this.state.laneaE ^ this.state.laneau;
        this.state.laneh = this.state.laneau ^ this.state.laneh;
        this.state.laneau = this.state.laneA & this.state.laneI;
        this.state.laneau = this.state.lanec ^ this.state.laneau;
        this.state.lanebD = this.state.laneau ^ this.state.lanebD;
        this.state.laneav = this.state.lanebD ^ this.state.laneav;
        this.state.laneaH = this.state.laneav ^ this.state.laneaH;
        this.state.lanez = this.state.laneaH ^ this.state.lanez;
        this.state.laneaH = this.state.laner & (~this.state.lanez);
        this.state.laneav = this.state.lanez | this.state.laner;
        // The two lines here give laner ^ (laner | lanez), which equals lanez & ~laner. Worked
        // case: lanez = 0b1100, laner = 0b1010 gives an OR of 0b1110 and an XOR of 0b0100. The
        // result is then inverted against laneH and cleared where lanej is set.
        this.state.lanebD = this.state.lanez | this.state.laner;
        this.state.lanebD = this.state.laner ^ this.state.lanebD;
        this.state.lanebD = this.state.laneH & (~this.state.lanebD);
        this.state.lanebD = this.state.lanebD & (~this.state.lanej);
        this.state.lanebc = this.state.lanez | this.state.lanebc;
        this.state.lanebn &= (~this.state.laneI);
        this.state.lanebn = this.state.lanebZ ^ this.state.lanebn;
        this.state.lanebC = this.state.lanebn ^ this.state.lanebC;

        // laneaf is updated here and then acts as the main selector for the block that follows, up
        // to the point where it is XORed again much later. Every laneaf read in between sees this
        // value.
        this.state.laneaf = this.state.lanebC ^ this.state.laneaf;
        this.state.lanebC = this.state.laneaf & this.state.laneP;
        this.state.lanebR = this.state.lanebC ^ this.state.lanebR;
        // The compound OR sets in lanebR every bit that is set in laned before laneaf is XORed in,
        // so at those positions the result is always the complement of laneaf.
        this.state.lanebR |= this.state.laned;
        this.state.lanebR = this.state.laneaf ^ this.state.lanebR;
        this.state.lanebn = this.state.laneH & this.state.lanebC;
        this.state.lanebn = this.state.lanebC ^ this.state.lanebn;
        this.state.laneaY = this.state.lanebn ^ this.state.laneaY;
        this.state.laneaY = this.state.lanez | this.state.laneaY;
        this.state.lanebn = this.state.laneP & (~this.state.lanebC);
        // lanebZ and laneau both receive laneH & ~lanebn. lanebZ is next read when it is XORed
        // with laneao further down, while laneau is masked at once against laned, so the duplicate
        // lets one value serve two independent chains.
        this.state.lanebZ = this.state.laneH & (~this.state.lanebn);
        this.state.laneau = this.state.laneH & (~this.state.lanebn);
        this.state.laneau = this.state.laned & (~this.state.laneau);
        this.state.laneaE = this.state.lanebn ^ this.state.laneH;

        // Combined with the next line this yields laneH & laneP & ~laneaf, which laneaV and later
        // steps use as a three-way selector.
        this.state.laneaW = this.state.laneP & (~this.state.laneaf);
        this.state.laneaW = this.state.laneH & this.state.laneaW;
        this.state.laneaV = this.state.laned & (~this.state.laneaW);
        this.state.lanebp = this.state.laneaf ^ this.state.lanebp;
        this.state.laneaw = this.state.lanebp | this.state.laned;
        this.state.laneaw = this.state.lanez | this.state.laneaw;
        this.state.laneaw = this.state.lanebp ^ this.state.laneaw;
        // OR with laneX forces a 1 at every bit where laneX is set, whatever laneaw held before.
        // With laneX = 0b0011 and laneaw = 0b0100 the result is 0b0111.
        this.state.laneaw = this.state.laneX | this.state.laneaw;
        this.state.lanebp = this.state.laneH & this.state.laneaf;
        this.state.laneae = this.state.lanebp & (~this.state.laned);
        this.state.lanebu = this.state.laneaf & (~this.state.laneP);
        this.state.lanebY = this.state.lanebu ^ this.state.lanebY;
        this.state.lanebu = this.state.laned & this.state.lanebY;
        this.state.lanebu = this.state.lanez | this.state.lanebu;
        this.state.lanebI = this.state.laneaf | this.state.laneP;
        this.state.laneao = this.state.lanebI ^ this.state.laneao;
        this.state.laneau = this.state.laneao ^ this.state.laneau;
        this.state.laneaY = this.state.laneau ^ this.state.laneaY;
        this.state.laneaV = this.state.lanebI ^ this.state.laneaV;
        this.state.laneaV = this.state.laneaV & (~this.state.lanez);
        this.state.laneau = this.state.laned & (~this.state.laneaf);
        this.state.laneao = this.state.laneaf ^ this.state.laneP;
        this.state.laneaD = this.state.laneH & this.state.laneao;
        this.state.laneaD = this.state.lanebn ^ this.state.laneaD;
        this.state.laneaD = this.state.laned & (~this.state.laneaD);
        this.state.laneaD = this.state.lanebp ^ this.state.laneaD;
        this.state.laneaD = this.state.laneaD & (~this.state.lanez);
        this.state.laneaD = this.state.laneae ^ this.state.laneaD;
        this.state.laneaD = this.state.laneX | this.state.laneaD;
        this.state.laneaD = this.state.laneaY ^ this.state.laneaD;

        this.state.lanebb = this.state.laneaD ^ this.state.lanebb;
        this.state.lanebN = this.state.laneao ^ this.state.lanebN;
        // XOR is commutative, so writing lanebN on the left here does not change the result
        // compared with the x = e ^ x form used elsewhere.
        this.state.lanebN = this.state.lanebN ^ this.state.laned;

        // lanebZ is rebuilt three times in a row; each version is consumed (by lanebc, by laneaV,
        // then by lanebu) before the next overwrites it, so none of these groups may be reordered.
        this.state.lanebZ = this.state.laneao ^ this.state.lanebZ;
        this.state.lanebZ = this.state.lanebZ & (~this.state.laned);
        this.state.lanebZ = this.state.laneaE ^ this.state.lanebZ;
        this.state.lanebc = this.state.lanebZ ^ this.state.lanebc;
        this.state.lanebZ = this.state.laned & this.state.laneao;
        this.state.lanebZ = this.state.laneaE ^ this.state.lanebZ;
        this.state.laneaV = this.state.lanebZ ^ this.state.laneaV;
        this.state.lanebZ = this.state.laneH & this.state.laneao;
        this.state.lanebZ = this.state.lanebC ^ this.state.lanebZ;
        this.state.lanebZ = this.state.lanebZ | this.state.laned;
        this.state.lanebZ = this.state.lanebY ^ this.state.lanebZ;
        this.state.lanebu = this.state.lanebZ ^ this.state.lanebu;
        // Clears in lanebu every bit set in laneX before the XOR with lanebc, so at those
        // positions the result is lanebc alone.
        this.state.lanebu = this.state.lanebu & (~this.state.laneX);
        this.state.lanebu = this.state.lanebc ^ this.state.lanebu;
        // lanea receives the first of its updates here; from this point the new lanea is what the
        // masking steps further down read.
        this.state.lanea = this.state.lanebu ^ this.state.lanea;
        this.state.lanebu = this.state.laneH & (~this.state.laneao);
        this.state.lanebu = this.state.lanebI ^ this.state.lanebu;
        this.state.lanebu = this.state.lanebu | this.state.laned;
        this.state.lanebu = this.state.laneaW ^ this.state.lanebu;
        this.state.lanebu = this.state.lanebu & (~this.state.lanez);
        this.state.lanebu = this.state.lanebN ^ this.state.lanebu;
        this.state.laneaw = this.state.lanebu ^ this.state.laneaw;

        // laneo takes in laneaw as an x = e ^ x fold; this is the only statement in the method
        // that touches laneo.
        this.state.laneo = this.state.laneaw ^ this.state.laneo;

        this.state.lanebO = this.state.laneao ^ this.state.lanebO;
        this.state.laneau = this.state.lanebO ^ this.state.laneau;
        this.state.laneau = this.state.lanez | this.state.laneau;
        this.state.laneau = this.state.lanebR ^ this.state.laneau;
        this.state.laneau = this.state.laneX | this.state.laneau;
        this.state.laneau = this.state.laneaV ^ this.state.laneau;
        // laneK is folded here and immediately read in its new form. The value laneg | laneK
        // stored in laneau on the next line is not overwritten until laneau is XORed with laneah
        // much further on, so it carries across that whole stretch.
        this.state.laneK = this.state.laneau ^ this.state.laneK;
        this.state.laneau = this.state.laneg | this.state.laneK;
        this.state.laneah = this.state.lanebA | this.state.laneah;

        // laneW is built here and then used as the shared mask in the group below, where several
        // fields are each masked against their own previous values.
        this.state.laneah = this.state.lanes ^ this.state.laneah;
        this.state.laneW = this.state.laneah ^ this.state.laneW;
        this.state.laneas &= this.state.laneW;
        this.state.laneas = this.state.lanebt ^ this.state.laneas;
        // lanebU is masked with its own incoming value complemented, so bits set in both laneW and
        // the old lanebU become 0. Worked case: laneW = 0b1100 and old lanebU = 0b1010 give
        // 0b0100.
        this.state.lanebU = this.state.laneW & (~this.state.lanebU);
        this.state.lanebU = this.state.lanebs ^ this.state.lanebU;
        this.state.lanebU = this.state.lanebU & (~this.state.laneaI);
        this.state.lanebB = this.state.laneW & (~this.state.lanebB);
        this.state.lanebB = this.state.lanebX ^ this.state.lanebB;
        this.state.laneaP = this.state.laneW & (~this.state.laneaP);
        this.state.laneaP = this.state.lanebk ^ this.state.laneaP;
        this.state.laneaP = this.state.laneaI | this.state.laneaP;
        this.state.laneaP = this.state.laneas ^ this.state.laneaP;
        // laneL is folded here and becomes the most widely read selector of the following section;
        // it is updated again only much later from laneaR.
        this.state.laneL = this.state.laneaP ^ this.state.laneL;
        this.state.laneaP = this.state.laneL | this.state.laneaZ;
        this.state.laneaP = this.state.lanecb ^ this.state.laneaP;
        this.state.laneaP = this.state.laneh & (~this.state.laneaP);
        this.state.lanebL = this.state.lanebL ^ this.state.laneL;
        // lanecb is overwritten here without being read, so its earlier role as an input to laneaP
        // is already finished at this point.
        this.state.lanecb = this.state.laneL & (~this.state.lanebQ);
        this.state.lanecb = this.state.lanebK ^ this.state.lanecb;
        this.state.laneas = this.state.lanecb & this.state.laneh;
        this.state.laneas = this.state.lanecb ^ this.state.laneas;
        this.state.laneas = this.state.laneaj & (~this.state.laneas);

        this.state.lanebi = this.state.laneL | this.state.lanebi;
        this.state.lanebi = this.state.laneaz ^ this.state.lanebi;
        this.state.lanebi = this.state.laneh & this.state.lanebi;
        this.state.lanecd = this.state.lanecd & (~this.state.laneL);
        this.state.lanecd = this.state.laneaL ^ this.state.lanecd;
        this.state.lanecd = this.state.laneh & (~this.state.lanecd);
        this.state.lanebo = this.state.laneL & (~this.state.lanebo);
        this.state.lanebo = this.state.lanebQ ^ this.state.lanebo;
        this.state.lanecd = this.state.lanebo ^ this.state.lanecd;
        // lanecc reads its own incoming value here, since nothing earlier in the method writes it.
        // That incoming value is cleared wherever laneL is set and then XORed with laneab.
        this.state.lanecc = this.state.lanecc & (~this.state.laneL);
        this.state.lanecc = this.state.laneab ^ this.state.lanecc;
        this.state.laneaP = this.state.lanecc ^ this.state.laneaP;
        this.state.laneaP = this.state.laneaj & this.state.laneaP;
        this.state.lanebK = this.state.lanebK & (~this.state.laneL);
        this.state.lanebK = this.state.lanebJ ^ this.state.lanebK;
        this.state.lanebK = this.state.laneh & (~this.state.lanebK);
        this.state.lanebK = this.state.lanebL ^ this.state.lanebK;
        this.state.laneaP = this.state.lanebK ^ this.state.laneaP;
        this.state.lanec = this.state.laneaP ^ this.state.lanec;
        // laneaP, lanebK and lanecc all take lanebF | lanec. Each copy is later combined along a
        // different path, laneaP through an XOR with lanecd, lanebK through an XOR with laney and
        // lanecc as a mask for lanebT, so they must stay separate fields.
        this.state.laneaP = this.state.lanebF | this.state.lanec;
        this.state.lanebK = this.state.lanebF | this.state.lanec;
        this.state.lanebL = this.state.lanebF & (~this.state.lanec);
        this.state.lanecc = this.state.lanebF | this.state.lanec;
        // With the next line this computes lanebF ^ (lanec | lanebF), which equals lanec &
        // ~lanebF. Worked case: lanec = 0b1100 and lanebF = 0b1010 give 0b1110, then 0b0100.
        this.state.lanebo = this.state.lanec | this.state.lanebF;
        this.state.lanebo = this.state.lanebF ^ this.state.lanebo;
        this.state.laneaZ = this.state.laneL | this.state.laneaZ;
        this.state.laneaZ = this.state.lanebT ^ this.state.laneaZ;

        this.state.laneap = this.state.laneL | this.state.laneap;
        this.state.laneap = this.state.lanebQ ^ this.state.laneap;
        this.state.lanebi = this.state.laneap ^ this.state.lanebi;
        this.state.laneap = this.state.lanev & (~this.state.laneL);
        this.state.lanebQ = this.state.lanebQ & (~this.state.laneL);
        this.state.lanebQ = this.state.laneci ^ this.state.lanebQ;
        this.state.laneci = this.state.laneL | this.state.lanef;
        // lanebT and laneaL receive the same value lanev & laneci so that both survive the change
        // to laneci on the next line. Because laneci was laneL | lanef, that next line leaves
        // laneci equal to laneL & ~lanef.
        this.state.lanebT = this.state.lanev & this.state.laneci;
        this.state.laneaL = this.state.lanev & this.state.laneci;
        this.state.laneci = this.state.laneci & (~this.state.lanef);
        this.state.lanebT = this.state.laneci ^ this.state.lanebT;
        this.state.lanebT = this.state.laneD & (~this.state.lanebT);
        this.state.laneci = this.state.lanev & (~this.state.laneL);
        this.state.lanecb = this.state.lanev & this.state.laneL;
        this.state.lanebk = this.state.lanef & (~this.state.laneL);
        this.state.laneaL = this.state.lanebk ^ this.state.laneaL;
        this.state.laneaX = this.state.laneaL ^ this.state.laneaX;
        // laneaX is masked by laneaG here and then receives the lanebX term. The next two uses
        // both read this same laneaX, so the OR into lanebX has to run before laneaX is narrowed
        // to lanebr & laneaX.
        this.state.laneaX = this.state.laneaG & this.state.laneaX;
        this.state.lanebk = this.state.lanev & this.state.lanebk;
        this.state.lanebk = this.state.lanef ^ this.state.lanebk;
        this.state.laneaL = this.state.laneL & this.state.lanef;
        this.state.lanecb = this.state.laneaL ^ this.state.lanecb;
        this.state.lanecb = this.state.laneD & (~this.state.lanecb);
        this.state.lanecb = this.state.lanebk ^ this.state.lanecb;
        this.state.lanebX = this.state.lanev & this.state.laneaL;
        this.state.lanebX = this.state.laneD & (~this.state.lanebX);
        this.state.lanebX = this.state.lanebq ^ this.state.lanebX;
        this.state.laneaX = this.state.lanebX ^ this.state.laneaX;
        this.state.lanebX = this.state.laneaX | this.state.lanebr;
        this.state.laneaX = this.state.lanebr & this.state.laneaX;
        this.state.lanebq = this.state.lanev & (~this.state.laneaL);
        this.state.lanebq = this.state.laneD & (~this.state.lanebq);
        this.state.lanebs = this.state.lanev & (~this.state.laneaL);
        this.state.lanebs = this.state.laneL ^ this.state.lanebs;
        this.state.laneaS = this.state.lanebs ^ this.state.laneaS;
        this.state.laneaS = this.state.laneaG & (~this.state.laneaS);
        this.state.laneci = this.state.laneaL ^ this.state.laneci;
        this.state.lanebs = this.state.laneD & this.state.laneci;
        this.state.lanebs = this.state.lanebk ^ this.state.lanebs;
        this.state.lanebs = this.state.laneaG & (~this.state.lanebs);
        this.state.laneci = this.state.laneD & this.state.laneci;
        this.state.laneaL = this.state.lanef & (~this.state.laneaL);
        this.state.laneap = this.state.laneaL ^ this.state.laneap;
        this.state.laneci = this.state.laneap ^ this.state.laneci;
        this.state.laneci = this.state.laneaG & (~this.state.laneci);
        this.state.laneci = this.state.lanecb ^ this.state.laneci;
        // laneaL is masked with its own complement against lanev, then XORed with laneL. The
        // result feeds lanebT, laneaS and later lanebq, so this pair must precede all three.
        this.state.laneaL = this.state.lanev & (~this.state.laneaL);
        this.state.laneaL = this.state.laneL ^ this.state.laneaL;
        this.state.lanebT = this.state.laneaL ^ this.state.lanebT;
        this.state.laneaS = this.state.lanebT ^ this.state.laneaS;
        this.state.lanebT = this.state.laneaS | this.state.lanebr;
        this.state.lanebT = this.state.laneci ^ this.state.lanebT;
        // laneW is XORed in last, so every bit of lanebT that laneW has set is inverted relative
        // to the value built above.
        this.state.lanebT = this.state.lanebT ^ this.state.laneW;
        this.state.lanecc = this.state.lanebT & (~this.state.lanecc);
        this.state.laneaS = this.state.lanebr & this.state.laneaS;
        this.state.laneaS = this.state.laneci ^ this.state.laneaS;
        // laneI is updated through an x = e ^ x fold; its new value drives the laneag products
        // further down.
        this.state.laneI = this.state.laneaS ^ this.state.laneI;
        this.state.laneaS = this.state.lanebo & (~this.state.laneI);
        this.state.lanebq = this.state.laneaL ^ this.state.lanebq;
        this.state.lanebs = this.state.lanebq ^ this.state.lanebs;
        this.state.laneaX = this.state.lanebs ^ this.state.laneaX;
        this.state.laneaa = this.state.laneaX ^ this.state.laneaa;
        this.state.lanebX = this.state.lanebs ^ this.state.lanebX;
        this.state.laneak = this.state.lanebX ^ this.state.laneak;
        // With the next line this computes lanea ^ (laneak & ~lanea), which equals lanea | laneak.
        // Worked case: lanea = 0b1100 and laneak = 0b1010 give 0b0010 and then 0b1110.
        this.state.lanebX = this.state.laneak & (~this.state.lanea);
        this.state.lanebX = this.state.lanea ^ this.state.lanebX;
        this.state.lanebs = this.state.laneak & this.state.lanea;

        this.state.laneaK = this.state.laneL | this.state.laneaK;
        this.state.laneaK = this.state.lanebz ^ this.state.laneaK;
        this.state.laneaK = this.state.laneh & (~this.state.laneaK);
        this.state.laneaK = this.state.lanebQ ^ this.state.laneaK;
        this.state.laneas = this.state.laneaK ^ this.state.laneas;
        // lanew is folded with laneas, which the lines above built as the chain ending in laneaK ^
        // laneas.
        this.state.lanew = this.state.laneas ^ this.state.lanew;
        this.state.laneaU = this.state.laneL | this.state.laneaU;
        this.state.laneaU = this.state.laneaz ^ this.state.laneaU;
        this.state.laneaU = this.state.laneh & (~this.state.laneaU);
        this.state.laneaU = this.state.laneba ^ this.state.laneaU;
        this.state.laneaU = this.state.laneaj & (~this.state.laneaU);
        this.state.laneaU = this.state.lanebi ^ this.state.laneaU;
        this.state.lanee = this.state.laneaU ^ this.state.lanee;
        // Splits lanee and laneu into product terms. Because laneaU = lanee & laneu, lanebi =
        // laneu & ~laneaU equals laneu & ~lanee, the same value stored in laneas. lanebz & ~laneu
        // likewise equals lanee & ~laneu, matching laneba.
        this.state.laneaU = this.state.lanee & this.state.laneu;
        this.state.lanebi = this.state.laneu & (~this.state.laneaU);
        this.state.laneba = this.state.lanee & (~this.state.laneu);
        this.state.laneaz = this.state.laneba & (~this.state.laneK);
        this.state.laneas = this.state.laneu & (~this.state.lanee);
        this.state.laneaK = this.state.laneK & this.state.laneas;
        this.state.lanebQ = this.state.lanee ^ this.state.laneu;
        this.state.lanebz = this.state.laneu | this.state.lanee;
        this.state.laneaX = this.state.lanebz & (~this.state.laneu);
        this.state.lanebJ = this.state.laneL | this.state.lanebJ;
        this.state.lanebJ = this.state.lanebj ^ this.state.lanebJ;
        this.state.lanebJ = this.state.laneh & this.state.lanebJ;
        this.state.lanebJ = this.state.laneaZ ^ this.state.lanebJ;
        this.state.lanebJ = this.state.laneaj & this.state.lanebJ;
        this.state.lanebJ = this.state.lanecd ^ this.state.lanebJ;
        // laneq is folded here and later read together with laneG to form the selector products
        // built after laneG's update.
        this.state.laneq = this.state.lanebJ ^ this.state.laneq;
        this.state.lanebd = this.state.laneW & (~this.state.lanebd);
        this.state.lanebd = this.state.lanen ^ this.state.lanebd;
        this.state.lanebd = this.state.laneaI | this.state.lanebd;
        this.state.lanebh = this.state.laneW & this.state.lanebh;
        this.state.lanebh = this.state.lanebg ^ this.state.lanebh;
        this.state.lanebU = this.state.lanebh ^ this.state.lanebU;
        // lanep is updated and at once combined with laneN and laneF in the next several
        // statements.
        this.state.lanep = this.state.lanebU ^ this.state.lanep;
        this.state.lanebU = this.state.lanep ^ this.state.laneN;
        this.state.lanebh = this.state.lanebU & this.state.laneF;
        this.state.lanebh = this.state.lanebV ^ this.state.lanebh;
        this.state.laneat = this.state.lanebh ^ this.state.laneat;
        // laneaj | (lanep & ~laneaj) equals laneaj | lanep, so lanebV here is (laneaj | lanep) &
        // ~laneN after the next line.
        this.state.lanebh = this.state.lanep & (~this.state.laneaj);
        this.state.lanebV = this.state.laneaj | this.state.lanebh;
        this.state.lanebV = this.state.lanebV & (~this.state.laneN);
        // With the next line this gives lanebh ^ (lanebh & ~laneN), which equals lanebh & laneN.
        // Worked case: lanebh = 0b1100 and laneN = 0b1010 give 0b0100, then 0b1000.
        this.state.lanebg = this.state.lanebh & (~this.state.laneN);
        this.state.lanebg = this.state.lanebh ^ this.state.lanebg;
        this.state.lanebg = this.state.lanebg & this.state.laneF;
        this.state.lanen = this.state.lanebh ^ this.state.laneN;
        this.state.lanen = this.state.laneF & this.state.lanen;
        this.state.lanebh = this.state.laneN | this.state.lanebh;
        this.state.lanebJ = this.state.lanep ^ this.state.laneaj;
        this.state.lanebG = this.state.lanebJ ^ this.state.lanebG;
        // lanep & ~laneN is computed twice because the first copy is consumed by laneaq before
        // lanecd is rebuilt from the same expression for a different chain.
        this.state.lanecd = this.state.lanep & (~this.state.laneN);
        this.state.laneaq = this.state.lanecd ^ this.state.laneaq;
        this.state.laneaq = this.state.laneaq & (~this.state.lanex);
        this.state.lanecd = this.state.lanep & (~this.state.laneN);
        this.state.lanecd = this.state.lanebJ ^ this.state.lanecd;
        this.state.lanecd = this.state.lanecd & this.state.laneF;
        this.state.lanecd = this.state.lanebV ^ this.state.lanecd;
        this.state.lanecd = this.state.lanex | this.state.lanecd;
        this.state.lanebV = this.state.lanep | this.state.laneaj;
        this.state.laneaZ = this.state.laneF & (~this.state.lanebV);
        this.state.laneaZ = this.state.lanebU ^ this.state.laneaZ;
        this.state.laneaB = this.state.laneaZ ^ this.state.laneaB;
        this.state.lanebV = this.state.laneN | this.state.lanebV;
        this.state.lanebV = this.state.lanep ^ this.state.lanebV;
        // laneaZ is laneaj & ~lanep, so the next line gives lanebU = laneaj & ~laneaZ, which
        // equals laneaj & lanep. laneaZ keeps this value until it is widened with laneN further
        // down.
        this.state.laneaZ = this.state.laneaj & (~this.state.lanep);
        this.state.lanebU = this.state.laneaj & (~this.state.laneaZ);
        this.state.lanebU = this.state.laneN | this.state.lanebU;
        this.state.lanebU = this.state.laneaZ ^ this.state.lanebU;
        this.state.lanebU = this.state.laneF & this.state.lanebU;
        this.state.lanebU = this.state.lanebJ ^ this.state.lanebU;
        this.state.lanece = this.state.lanebU ^ this.state.lanece;
        this.state.laneay = this.state.laneaZ ^ this.state.laneay;
        this.state.laneay = this.state.laneay & (~this.state.lanex);
        this.state.laneay = this.state.lanebg ^ this.state.laneay;
        this.state.laneay = this.state.laneh & (~this.state.laneay);
        this.state.laneay = this.state.laneaB ^ this.state.laneay;
        // laneG is folded here, and the lines below form all pairwise products of laneG, laneq and
        // lanea that later steps select from.
        this.state.laneG = this.state.laneay ^ this.state.laneG;

        this.state.laneay = this.state.laneG & (~this.state.laneq);
        // Since laneay = laneG & ~laneq, laneaB = laneG & ~laneay equals laneG & laneq, the same
        // as lanebU two lines down. Worked case: laneG = 0b1100 and laneq = 0b1010 give laneay =
        // 0b0100 and laneaB = 0b1000.
        this.state.laneaB = this.state.laneG & (~this.state.laneay);
        this.state.lanebg = this.state.lanea | this.state.laneG;
        this.state.lanebU = this.state.laneG & this.state.laneq;
        this.state.lanebJ = this.state.lanebU & this.state.lanea;
        this.state.lanebj = this.state.laneq | this.state.laneG;
        this.state.lanebq = this.state.laneq & (~this.state.laneG);
        // lanebq is laneq & ~laneG, so lanebq | laneG equals laneq | laneG, the same value already
        // stored in lanebj.
        this.state.laneaL = this.state.lanebq | this.state.laneG;
        this.state.laneci = this.state.laneq ^ this.state.laneG;
        this.state.lanecb = this.state.lanea | this.state.laneci;
        this.state.laneaZ = this.state.laneN | this.state.laneaZ;
        this.state.lanen = this.state.laneaZ ^ this.state.lanen;
        this.state.lanebM = this.state.lanen ^ this.state.lanebM;
        this.state.lanebM = this.state.laneh & this.state.lanebM;
        this.state.lanebM = this.state.lanece ^ this.state.lanebM;
        this.state.laneY = this.state.lanebM ^ this.state.laneY;
        this.state.lanebM = this.state.lanep & this.state.laneaj;
        this.state.lanebh = this.state.lanebM ^ this.state.lanebh;
        this.state.lanebh = this.state.laneF | this.state.lanebh;
        this.state.lanebh = this.state.laneby ^ this.state.lanebh;
        this.state.laneaQ = this.state.lanebh ^ this.state.laneaQ;
        this.state.laneaQ = this.state.laneaQ & this.state.laneh;
        this.state.laneaQ = this.state.laneat ^ this.state.laneaQ;
        // laneC is folded here, and the following lines form products of laneC, laneg and laneK.
        // lanece and laneby both end up equal to laneg & ~laneC & ~laneK.
        this.state.laneC = this.state.laneaQ ^ this.state.laneC;
        this.state.laneaQ = this.state.laneC | this.state.laneg;
        this.state.laneaQ = this.state.laneK & (~this.state.laneaQ);
        this.state.laneat = this.state.laneC | this.state.laneK;
        this.state.lanebh = this.state.laneC | this.state.laneg;
        this.state.laneby = this.state.laneg & (~this.state.laneC);
        this.state.lanece = this.state.laneby & (~this.state.laneK);
        this.state.laneby = this.state.laneby & (~this.state.laneK);
        this.state.lanen = this.state.laneg & (~this.state.laneC);
        // lanebM still holds lanep & laneaj from above; clearing laneN leaves lanep & laneaj &
        // ~laneN.
        this.state.lanebM = this.state.lanebM & (~this.state.laneN);
        this.state.laneaZ = this.state.lanebM & this.state.laneF;
        this.state.laneaZ = this.state.lanebG ^ this.state.laneaZ;
        this.state.laneaq = this.state.laneaZ ^ this.state.laneaq;
        this.state.laneaq = this.state.laneh & (~this.state.laneaq);
        this.state.lanebM = this.state.laneF & (~this.state.lanebM);
        this.state.lanebM = this.state.lanebV ^ this.state.lanebM;
        this.state.lanecd = this.state.lanebM ^ this.state.lanecd;
        this.state.laneaq = this.state.lanecd ^ this.state.laneaq;
        this.state.laneac = this.state.laneaq ^ this.state.laneac;
        this.state.laneaq = this.state.laneac & (~this.state.lanea);
        this.state.lanebl = this.state.laneW & (~this.state.lanebl);
        this.state.lanebl = this.state.laneaR ^ this.state.lanebl;
        this.state.lanebd = this.state.lanebl ^ this.state.lanebd;
        // lanet is folded here and is the selector for most of the statements up to laneQ's
        // update.
        this.state.lanet = this.state.lanebd ^ this.state.lanet;
        this.state.lanebd = this.state.laned & (~this.state.lanet);
        this.state.lanebd = this.state.lanebE ^ this.state.lanebd;
        this.state.lanebd = this.state.lanebd & (~this.state.lanel);
        this.state.lanecg = this.state.lanet | this.state.lanecg;
        this.state.lanecg = this.state.laneaN ^ this.state.lanecg;
        this.state.lanecg = this.state.lanecg ^ this.state.lanel;
        this.state.lanebl = this.state.laneaO & (~this.state.lanet);
        this.state.lanebl = this.state.lanebm ^ this.state.lanebl;
        this.state.laneaR = this.state.lanet | this.state.laneaN;
        this.state.laneaR = this.state.laned ^ this.state.laneaR;
        this.state.lanebe = this.state.laneaR ^ this.state.lanebe;
        this.state.laneaR = this.state.laneJ & (~this.state.lanet);
        this.state.laneaR = this.state.laneaO ^ this.state.laneaR;
        this.state.laneaR = this.state.laneaR & this.state.lanel;
        this.state.lanecd = this.state.lanet | this.state.laneJ;
        this.state.lanecd = this.state.laneaN ^ this.state.lanecd;
        this.state.lanecd = this.state.lanel | this.state.lanecd;
        this.state.lanebM = this.state.lanet | this.state.laneJ;
        this.state.lanebV = this.state.lanebm ^ this.state.lanet;
        this.state.lanebV = this.state.lanel & (~this.state.lanebV);
        this.state.lanebV = this.state.lanebM ^ this.state.lanebV;
        this.state.lanebV = this.state.laneaf | this.state.lanebV;
        this.state.lanebM = this.state.laned & (~this.state.lanet);
        this.state.lanebM = this.state.lanel | this.state.lanebM;
        // With the next line this computes lanebE ^ (lanebE & ~lanet), which equals lanebE &
        // lanet. Worked case: lanebE = 0b0110 and lanet = 0b0011 give 0b0100 and then 0b0010.
        this.state.laneaZ = this.state.lanebE & (~this.state.lanet);
        this.state.laneaZ = this.state.lanebE ^ this.state.laneaZ;
        this.state.lanebw = this.state.laneaZ ^ this.state.lanebw;
        this.state.lanebw = this.state.laneaf | this.state.lanebw;
        this.state.lanebd = this.state.laneaZ ^ this.state.lanebd;
        this.state.lanebd = this.state.laneaf | this.state.lanebd;
        this.state.laneaR = this.state.laneaZ ^ this.state.laneaR;
        this.state.laneaR = this.state.laneaR & (~this.state.laneaf);
        this.state.laneaR = this.state.lanet ^ this.state.laneaR;
        this.state.laneaR = this.state.laneB & (~this.state.laneaR);
        this.state.lanecf = this.state.laneaZ ^ this.state.lanecf;
        this.state.laneaZ = this.state.lanel | this.state.lanet;
        this.state.lanebV = this.state.laneaZ ^ this.state.lanebV;
        this.state.lanebV = this.state.laneB & (~this.state.lanebV);
        this.state.laneaZ = this.state.lanebm & (~this.state.lanet);
        this.state.laneaZ = this.state.laneJ ^ this.state.laneaZ;
        this.state.laneaZ = this.state.lanel & this.state.laneaZ;
        this.state.laneaZ = this.state.laneJ ^ this.state.laneaZ;
        this.state.laneaZ = this.state.laneaf | this.state.laneaZ;
        this.state.lanebG = this.state.lanet | this.state.laneaN;
        // lanebE is read here as its incoming value, since no earlier statement writes it. It is
        // cleared where lanet is set before laneaO is XORed in.
        this.state.lanebE = this.state.lanebE & (~this.state.lanet);
        this.state.lanebE = this.state.laneaO ^ this.state.lanebE;
        this.state.laneax = this.state.lanebE ^ this.state.laneax;
        this.state.laneax = this.state.laneax & (~this.state.laneaf);
        this.state.laneax = this.state.lanecg ^ this.state.laneax;
        this.state.lanecg = this.state.lanebv & (~this.state.lanet);
        this.state.lanecg = this.state.laned ^ this.state.lanecg;
        this.state.lanecg = this.state.lanecg & this.state.lanel;

        this.state.lanecg = this.state.lanebG ^ this.state.lanecg;
        this.state.lanebw = this.state.lanecg ^ this.state.lanebw;
        this.state.lanebm = this.state.lanebm & (~this.state.lanet);
        this.state.lanebm = this.state.laneaN ^ this.state.lanebm;
        this.state.laneaN = this.state.lanel & (~this.state.lanebm);

        this.state.laneaN = this.state.lanebl ^ this.state.laneaN;
        this.state.laneaZ = this.state.laneaN ^ this.state.laneaZ;
        this.state.lanebV = this.state.laneaZ ^ this.state.lanebV;
        // laneQ and laneM are each folded at the end of their own chains; their new values are
        // used later as masks for the laneag products.
        this.state.laneQ = this.state.lanebV ^ this.state.laneQ;
        this.state.lanebM = this.state.lanebm ^ this.state.lanebM;
        this.state.lanebd = this.state.lanebM ^ this.state.lanebd;
        this.state.laneaR = this.state.lanebd ^ this.state.laneaR;
        this.state.laneM = this.state.laneaR ^ this.state.laneM;
        this.state.lanech = this.state.lanet | this.state.lanech;
        this.state.lanech = this.state.lanebv ^ this.state.lanech;

        this.state.lanecd = this.state.lanech ^ this.state.lanecd;
        this.state.lanecd = this.state.lanecd & (~this.state.laneaf);
        this.state.lanecd = this.state.lanecf ^ this.state.lanecd;
        this.state.lanecd = this.state.laneB & (~this.state.lanecd);
        this.state.lanecd = this.state.lanebw ^ this.state.lanecd;
        // laney is folded here and then combined with lanec, lanebF, lanebT and laneG throughout
        // the following group.
        this.state.laney = this.state.lanecd ^ this.state.laney;
        this.state.lanecd = this.state.lanec | this.state.laney;
        this.state.laneaP = this.state.lanecd ^ this.state.laneaP;
        this.state.lanecc = this.state.laneaP ^ this.state.lanecc;
        this.state.lanecc = this.state.laneG & (~this.state.lanecc);
        // The two OR steps widen lanecd so that it is set wherever lanebF or lanebT is set,
        // whatever it held before.
        this.state.lanecd = this.state.lanebF | this.state.lanecd;
        this.state.lanecd = this.state.lanebT | this.state.lanecd;
        this.state.laneaL = this.state.laney & this.state.laneaL;
        this.state.laneaL = this.state.laneG ^ this.state.laneaL;
        this.state.lanebw = this.state.lanebF | this.state.laney;
        this.state.lanecf = this.state.laney & this.state.lanebq;
        this.state.lanebv = this.state.lanec ^ this.state.laney;
        this.state.laneaR = this.state.lanebT | this.state.lanebv;
        this.state.lanebd = this.state.lanebv & (~this.state.lanebF);
        this.state.lanebd = this.state.lanec ^ this.state.lanebd;
        this.state.lanebM = this.state.lanebv ^ this.state.lanebF;
        this.state.lanebm = this.state.lanebv & (~this.state.lanebF);
        this.state.lanebV = this.state.laney & this.state.laneG;
        this.state.lanebV = this.state.lanea | this.state.lanebV;
        this.state.lanebV = this.state.laneaL ^ this.state.lanebV;
        this.state.laneaL = this.state.lanec & (~this.state.laney);
        this.state.laneaZ = this.state.laneaL & (~this.state.lanebF);
        this.state.laneaZ = this.state.laneaZ & (~this.state.lanebT);
        this.state.lanecd = this.state.laneaL ^ this.state.lanecd;
        this.state.lanecd = this.state.laneG & (~this.state.lanecd);
        this.state.laneaN = this.state.laneaL | this.state.laney;
        this.state.lanebl = this.state.laneaN ^ this.state.lanebF;
        this.state.laneaZ = this.state.lanebl ^ this.state.laneaZ;
        this.state.laneaL = this.state.laneaL & (~this.state.lanebT);
        this.state.laneaL = this.state.laneaP ^ this.state.laneaL;
        this.state.laneaL = this.state.laneG & this.state.laneaL;
        this.state.laneaL = this.state.laneaZ ^ this.state.laneaL;
        this.state.laneaZ = this.state.laney & this.state.lanec;
        this.state.laneaP = this.state.laneaZ & (~this.state.lanebT);
        this.state.laneaP = this.state.lanebd ^ this.state.laneaP;
        this.state.laneaP = this.state.laneG & (~this.state.laneaP);
        this.state.lanebl = this.state.laneaZ & (~this.state.lanebF);
        this.state.lanebl = this.state.laneaZ ^ this.state.lanebl;
        this.state.laneaR = this.state.lanebl ^ this.state.laneaR;
        this.state.laneaR = this.state.laneG & (~this.state.laneaR);
        this.state.lanebl = this.state.lanebl & (~this.state.lanebT);
        this.state.lanebl = this.state.lanebw ^ this.state.lanebl;
        this.state.laneaP = this.state.lanebl ^ this.state.laneaP;
        this.state.laneaZ = this.state.lanebT | this.state.laneaZ;
        this.state.laneaZ = this.state.lanebM ^ this.state.laneaZ;
        this.state.lanecd = this.state.laneaZ ^ this.state.lanecd;
        this.state.laneaZ = this.state.laneci ^ this.state.laney;
        this.state.lanebM = this.state.laney & (~this.state.lanebq);
        this.state.lanebM = this.state.lanebU ^ this.state.lanebM;
        this.state.lanebl = this.state.laney & this.state.lanebU;
        this.state.lanecb = this.state.lanebl ^ this.state.lanecb;
        this.state.lanebl = this.state.laney & (~this.state.lanebF);
        this.state.lanebK = this.state.laney ^ this.state.lanebK;
        this.state.lanebw = this.state.lanebT & (~this.state.lanebK);
        this.state.lanebw = this.state.lanebd ^ this.state.lanebw;
        this.state.laneaR = this.state.lanebw ^ this.state.laneaR;
        this.state.lanebw = this.state.laney & (~this.state.laneci);
        this.state.lanebw = this.state.laneci ^ this.state.lanebw;
        this.state.lanebj = this.state.laney & (~this.state.lanebj);
        this.state.lanebj = this.state.lanebq ^ this.state.lanebj;
        // lanebd = laney & ~lanec, so lanecg = laney & ~lanebd equals laney & lanec. The next
        // group then builds lanebG, lanebK and lanebd from these two complementary halves of
        // laney.
        this.state.lanebd = this.state.laney & (~this.state.lanec);
        this.state.lanecg = this.state.laney & (~this.state.lanebd);
        this.state.lanebG = this.state.lanebF | this.state.lanecg;
        this.state.lanebG = this.state.lanebv ^ this.state.lanebG;
        this.state.lanebG = this.state.lanebG & (~this.state.lanebT);
        this.state.lanebG = this.state.lanebK ^ this.state.lanebG;
        this.state.lanecc = this.state.lanebG ^ this.state.lanecc;
        this.state.lanebm = this.state.lanecg ^ this.state.lanebm;
        this.state.lanebl = this.state.lanecg ^ this.state.lanebl;
        // With the next line this gives lanebd ^ (lanebd & ~lanebF), which equals lanebd & lanebF;
        // lanebF | lanebd XORed with lanebd gives lanebF & ~lanebd.
        this.state.lanecg = this.state.lanebd & (~this.state.lanebF);
        this.state.lanecg = this.state.lanebd ^ this.state.lanecg;
        this.state.lanebG = this.state.laneG & (~this.state.lanecg);
        this.state.lanebK = this.state.lanebF | this.state.lanebd;
        this.state.lanebK = this.state.lanebd ^ this.state.lanebK;
        this.state.lanebK = this.state.lanebK & (~this.state.lanebT);
        this.state.lanebK = this.state.lanebv ^ this.state.lanebK;
        this.state.lanebG = this.state.lanebK ^ this.state.lanebG;
        this.state.lanebK = this.state.lanebT | this.state.lanebd;
        this.state.lanebK = this.state.lanebl ^ this.state.lanebK;
        this.state.lanebK = this.state.laneG & this.state.lanebK;
        this.state.lanebK = this.state.lanecg ^ this.state.lanebK;
        this.state.lanebd = this.state.lanebF | this.state.lanebd;
        this.state.lanebd = this.state.laneaN ^ this.state.lanebd;
        this.state.lanebd = this.state.lanebT | this.state.lanebd;
        this.state.lanebd = this.state.lanebm ^ this.state.lanebd;
        // laneG is XORed in last, so every bit of lanebd that laneG has set is flipped after the
        // chain above.
        this.state.lanebd = this.state.lanebd ^ this.state.laneG;

        this.state.lanebm = this.state.laney & (~this.state.laneay);
        this.state.lanebm = this.state.laneaB ^ this.state.lanebm;
        this.state.laneaN = this.state.lanea | this.state.lanebm;
        this.state.laneaN = this.state.lanebj ^ this.state.laneaN;
        this.state.lanebm = this.state.lanea | this.state.lanebm;
        this.state.lanebm = this.state.laneay ^ this.state.lanebm;
        this.state.lanebj = this.state.laney & (~this.state.laneG);
        this.state.lanebj = this.state.lanebq ^ this.state.lanebj;
        this.state.lanebj = this.state.lanea | this.state.lanebj;
        this.state.lanebj = this.state.lanebM ^ this.state.lanebj;
        this.state.laneaB = this.state.laney & (~this.state.laneaB);
        this.state.laneaB = this.state.laneci ^ this.state.laneaB;
        this.state.laneaB = this.state.lanea | this.state.laneaB;
        this.state.laneaB = this.state.lanecf ^ this.state.laneaB;
        // With the next line this computes laneG ^ (laney & ~laneG), which equals laneG | laney.
        // Worked case: laneG = 0b1100 and laney = 0b1010 give 0b0010 and then 0b1110.
        this.state.lanecf = this.state.laney & (~this.state.laneG);
        this.state.lanecf = this.state.laneG ^ this.state.lanecf;
        this.state.laneci = this.state.lanecf & (~this.state.lanea);
        this.state.laneci = this.state.laney ^ this.state.laneci;
        this.state.lanecf = this.state.lanea | this.state.lanecf;
        this.state.laneay = this.state.laney & this.state.laneay;
        this.state.laneay = this.state.laneG ^ this.state.laneay;
        this.state.lanecf = this.state.laneay ^ this.state.lanecf;
        this.state.lanebM = this.state.lanea | this.state.laneay;
        this.state.lanebM = this.state.laneaZ ^ this.state.lanebM;
        this.state.lanebq = this.state.laney & (~this.state.laneG);
        this.state.lanebq = this.state.lanea | this.state.lanebq;
        this.state.lanebq = this.state.lanebw ^ this.state.lanebq;
        this.state.lanebU = this.state.laney & this.state.lanebU;
        this.state.lanebU = this.state.laneq ^ this.state.lanebU;
        this.state.lanebU = this.state.lanea & this.state.lanebU;
        this.state.lanebU = this.state.laneaZ ^ this.state.lanebU;
        this.state.laneaJ = this.state.lanech ^ this.state.laneaJ;
        this.state.laneaJ = this.state.laneaf | this.state.laneaJ;
        this.state.laneaJ = this.state.lanebe ^ this.state.laneaJ;
        this.state.laneaJ = this.state.laneB & this.state.laneaJ;
        this.state.laneaJ = this.state.laneax ^ this.state.laneaJ;
        // laneS is folded here; the lines below build products of laneS, laneg, laneC and laneK.
        this.state.laneS = this.state.laneaJ ^ this.state.laneS;
        this.state.laneaJ = this.state.laneS & (~this.state.laneg);
        this.state.laneax = this.state.laneg & (~this.state.laneS);
        // lanebe = laneax ^ (laneax & ~laneC), which equals laneax & laneC, and it is then cleared
        // where laneK is set.
        this.state.lanebe = this.state.laneax & (~this.state.laneC);
        this.state.lanebe = this.state.laneax ^ this.state.lanebe;
        this.state.lanebe = this.state.lanebe & (~this.state.laneK);
        this.state.laneax = this.state.laneax & (~this.state.laneC);
        this.state.laneax = this.state.laneaJ ^ this.state.laneax;
        this.state.lanech = this.state.laneax & (~this.state.laneK);
        this.state.laneax = this.state.laneax & (~this.state.laneK);
        // lanecg = laneS & laneg, so lanebl = laneg & ~lanecg equals laneg & ~laneS, the same
        // value laneax held before it was narrowed.
        this.state.laneaZ = this.state.laneS ^ this.state.laneg;
        this.state.lanebw = this.state.laneaZ & (~this.state.laneC);
        this.state.lanecg = this.state.laneS & this.state.laneg;
        this.state.lanebl = this.state.laneg & (~this.state.lanecg);
        this.state.laneat = this.state.lanebl ^ this.state.laneat;
        this.state.lanebv = this.state.laneC | this.state.lanebl;
        this.state.lanebv = this.state.laneaJ ^ this.state.lanebv;
        this.state.lanebv = this.state.lanebv ^ this.state.laneK;
        this.state.lanebh = this.state.lanebl ^ this.state.lanebh;
        this.state.lanebE = this.state.lanebh & (~this.state.laneK);
        this.state.laneax = this.state.lanebh ^ this.state.laneax;
        this.state.lanen = this.state.lanecg ^ this.state.lanen;
        this.state.lanece = this.state.lanen ^ this.state.lanece;
        this.state.laneaO = this.state.lanecg & (~this.state.laneC);
        this.state.laneaO = this.state.laneaO & (~this.state.laneK);
        this.state.laneaO = this.state.lanebl ^ this.state.laneaO;
        this.state.lanebl = this.state.laneC | this.state.lanecg;
        // With laneap = laneg | laneS, the next two lines leave lanebt = laneap ^ (laneC |
        // laneap), which equals laneC & ~laneap, before laneK is XORed in.
        this.state.laneap = this.state.laneg | this.state.laneS;
        this.state.lanebk = this.state.laneap & (~this.state.laneC);
        this.state.lanebt = this.state.laneC | this.state.laneap;
        this.state.lanebt = this.state.laneap ^ this.state.lanebt;
        this.state.lanebt = this.state.lanebt ^ this.state.laneK;
        this.state.laneah = this.state.laneC | this.state.laneap;
        this.state.laneah = this.state.laneaJ ^ this.state.laneah;
        this.state.laneau = this.state.laneah ^ this.state.laneau;
        this.state.laneah = this.state.laneap & (~this.state.laneC);
        this.state.laneah = this.state.lanecg ^ this.state.laneah;
        this.state.laneah = this.state.laneah & (~this.state.laneK);
        this.state.laneaJ = this.state.laneap & (~this.state.laneg);
        this.state.lanech = this.state.laneaJ ^ this.state.lanech;
        this.state.lanebw = this.state.laneaJ ^ this.state.lanebw;
        this.state.laneby = this.state.lanebw ^ this.state.laneby;
        this.state.lanebw = this.state.laneK & (~this.state.lanebw);
        this.state.lanebw = this.state.lanebh ^ this.state.lanebw;
        this.state.lanebh = this.state.laneC | this.state.laneaJ;
        this.state.lanebh = this.state.lanecg ^ this.state.lanebh;
        this.state.lanebE = this.state.lanebh ^ this.state.lanebE;
        this.state.lanebk = this.state.laneaJ ^ this.state.lanebk;
        this.state.lanebk = this.state.laneK | this.state.lanebk;
        this.state.lanebk = this.state.lanen ^ this.state.lanebk;
        this.state.laneap = this.state.laneC | this.state.laneap;
        this.state.laneap = this.state.laneaZ ^ this.state.laneap;
        this.state.laneah = this.state.laneap ^ this.state.laneah;
        // laneW is rebuilt from laneaA and lanear, which still hold values set in the first
        // section, and is then folded through laneaI into laneb.
        this.state.laneW = this.state.laneaA & this.state.laneW;
        this.state.laneW = this.state.lanear ^ this.state.laneW;
        this.state.laneaI = this.state.laneW | this.state.laneaI;
        this.state.laneaI = this.state.lanebB ^ this.state.laneaI;
        this.state.laneb = this.state.laneaI ^ this.state.laneb;
        // laneaI = laner & laneb, so lanebB = laner & ~laneaI equals laner & ~laneb.
        this.state.laneaI = this.state.laner & this.state.laneb;
        this.state.lanebB = this.state.laner & (~this.state.laneaI);
        this.state.lanebB = this.state.lanez | this.state.lanebB;
        this.state.lanebB = this.state.laneH & this.state.lanebB;
        this.state.laneav = this.state.laneaI ^ this.state.laneav;
        this.state.laneav = this.state.laneH & (~this.state.laneav);
        this.state.lanebD = this.state.laneav ^ this.state.lanebD;
        this.state.lanebD = this.state.laneal | this.state.lanebD;
        // With the next line this gives laneaI ^ (laneaI & ~lanez), which equals laneaI & lanez.
        this.state.laneav = this.state.laneaI & (~this.state.lanez);
        this.state.laneav = this.state.laneaI ^ this.state.laneav;
        this.state.laneaI = this.state.laneH & this.state.laneav;
        this.state.laneav = this.state.laneH & (~this.state.laneav);
        // laneW = laneb ^ laner. lanear and laneaA both take lanez | laneW; laneaA is then reduced
        // to lanez & ~laneW, and laneap becomes laneW & lanez two lines later.
        this.state.laneW = this.state.laneb ^ this.state.laner;
        this.state.lanear = this.state.lanez | this.state.laneW;
        this.state.laneaA = this.state.lanez | this.state.laneW;
        this.state.laneaA = this.state.laneW ^ this.state.laneaA;
        this.state.laneaA = this.state.laneH & (~this.state.laneaA);
        this.state.laneap = this.state.laneW & (~this.state.lanez);
        this.state.laneap = this.state.laneW ^ this.state.laneap;
        this.state.laneaI = this.state.laneap ^ this.state.laneaI;
        this.state.lanebB = this.state.laneap ^ this.state.lanebB;
        this.state.laneaH = this.state.laneW ^ this.state.laneaH;
        this.state.laneaA = this.state.laneaH ^ this.state.laneaA;
        this.state.laneaA = this.state.lanej | this.state.laneaA;
        this.state.laneaA = this.state.lanebB ^ this.state.laneaA;
        this.state.laneaA = this.state.laneal | this.state.laneaA;
        // lanebB takes the laneH half of laneaH before the next line clears those bits from laneaH
        // itself, so these two lines must stay in this order.
        this.state.lanebB = this.state.laneH & this.state.laneaH;
        this.state.laneaH = this.state.laneaH & (~this.state.laneH);
        this.state.laneW = this.state.lanez | this.state.laneW;
        this.state.laneW = this.state.laneb ^ this.state.laneW;
        this.state.laneap = this.state.laneb & (~this.state.laner);
        this.state.laneap = this.state.lanez ^ this.state.laneap;
        this.state.laneaH = this.state.laneap ^ this.state.laneaH;
        this.state.laneaZ = this.state.lanez | this.state.laneb;
        this.state.laneaZ = this.state.laneH & (~this.state.laneaZ);
        this.state.laneaZ = this.state.laneW ^ this.state.laneaZ;
        this.state.laneaZ = this.state.laneaZ & (~this.state.lanej);
        // laneW = laneb | laner is read by lanen first; the AND-NOT that follows leaves laneb &
        // ~laner in laneW.
        this.state.laneW = this.state.laneb | this.state.laner;
        this.state.lanen = this.state.laneH & this.state.laneW;
        this.state.lanen = this.state.laneap ^ this.state.lanen;
        this.state.laneaZ = this.state.lanen ^ this.state.laneaZ;
        this.state.laneW = this.state.laneW & (~this.state.laner);
        this.state.lanebB = this.state.laneW ^ this.state.lanebB;
        this.state.lanebB = this.state.lanej | this.state.lanebB;
        this.state.lanebB = this.state.laneaI ^ this.state.lanebB;
        this.state.lanebB = this.state.laneal & this.state.lanebB;
        this.state.lanean = this.state.laneb | this.state.lanean;
        this.state.lanean = this.state.laneaT ^ this.state.lanean;
        // laneai is folded here and is the mask for the group that follows, which updates laned,
        // lanex and lanef.
        this.state.laneai = this.state.lanean ^ this.state.laneai;
        this.state.lanean = this.state.laneM | this.state.laneai;
        this.state.laneby = this.state.laneai & (~this.state.laneby);
        this.state.laneby = this.state.laneax ^ this.state.laneby;
        this.state.laneat = this.state.laneai & this.state.laneat;
        this.state.laneat = this.state.lanebe ^ this.state.laneat;
        this.state.laneat = this.state.laneat | this.state.laneaa;
        this.state.lanebe = this.state.laneai & (~this.state.lanew);
        this.state.laneax = this.state.lanew | this.state.lanebe;
        this.state.laneaQ = this.state.laneai & (~this.state.laneaQ);
        this.state.laneaQ = this.state.lanebE ^ this.state.laneaQ;
        this.state.lanebl = this.state.laneai & (~this.state.lanebl);
        this.state.lanebl = this.state.lanech ^ this.state.lanebl;
        this.state.lanebl = this.state.lanebl | this.state.laneaa;
        this.state.lanech = this.state.lanew | this.state.laneai;
        this.state.laneaO = this.state.laneai & this.state.laneaO;
        this.state.laneaO = this.state.lanebv ^ this.state.laneaO;
        this.state.laneat = this.state.laneaO ^ this.state.laneat;
        // laned is folded with laneat here; its new value is read again when laneaf is combined
        // with it near the end.
        this.state.laned = this.state.laneat ^ this.state.laned;
        this.state.laneah = this.state.laneai & (~this.state.laneah);
        this.state.laneah = this.state.lanebw ^ this.state.laneah;
        this.state.lanebl = this.state.laneah ^ this.state.lanebl;
        this.state.lanebl = this.state.lanebl ^ this.state.laner;
        this.state.laneah = this.state.laneai & this.state.lanew;
        this.state.lanebw = this.state.lanew & (~this.state.laneai);
        this.state.laneat = this.state.laneM & (~this.state.lanebw);
        this.state.laneaO = this.state.lanew & (~this.state.lanebw);
        this.state.laneau = this.state.laneai & this.state.laneau;
        this.state.laneau = this.state.lanebt ^ this.state.laneau;
        this.state.laneau = this.state.laneaa | this.state.laneau;
        this.state.laneau = this.state.laneaQ ^ this.state.laneau;
        this.state.lanex = this.state.laneau ^ this.state.lanex;
        this.state.lanece = this.state.laneai & this.state.lanece;
        this.state.lanece = this.state.lanebk ^ this.state.lanece;
        this.state.lanece = this.state.lanece & (~this.state.laneaa);
        this.state.lanece = this.state.laneby ^ this.state.lanece;
        this.state.lanef = this.state.lanece ^ this.state.lanef;
        this.state.lanece = this.state.laneai ^ this.state.lanew;
        // lanebx reads its own incoming value here, ORed with laneb, and is folded into lanek
        // before being rebuilt as lanez & ~laneb two lines later.
        this.state.lanebx = this.state.laneb | this.state.lanebx;
        this.state.lanebx = this.state.laneaC ^ this.state.lanebx;
        this.state.lanek = this.state.lanebx ^ this.state.lanek;
        this.state.lanebx = this.state.laneb & (~this.state.lanez);
        this.state.lanebx = this.state.laner ^ this.state.lanebx;
        this.state.laneav = this.state.lanebx ^ this.state.laneav;
        // With the next line this computes laneb ^ (lanez | laneb), which equals lanez & ~laneb.
        // Worked case: lanez = 0b1100 and laneb = 0b1010 give 0b1110 and then 0b0100.
        this.state.lanebx = this.state.lanez | this.state.laneb;
        this.state.lanebx = this.state.laneb ^ this.state.lanebx;
        this.state.laneaC = this.state.laneH & (~this.state.lanebx);
        this.state.laneaC = this.state.lanear ^ this.state.laneaC;
        this.state.laneaC = this.state.lanej | this.state.laneaC;
        this.state.lanebH = this.state.laneb | this.state.lanebH;
        this.state.lanebH = this.state.lanebW ^ this.state.lanebH;
        // lanei is folded here and then masks five separate terms (lanebV, lanecb, laneay, lanebq
        // and lanecf) before laneP, laneB, laneF and laneaG are updated.
        this.state.lanei = this.state.lanebH ^ this.state.lanei;
        this.state.lanebV = this.state.lanei & this.state.lanebV;
        this.state.lanebV = this.state.lanebm ^ this.state.lanebV;
        this.state.lanebV = this.state.laneak & this.state.lanebV;
        this.state.lanecb = this.state.lanei & this.state.lanecb;
        this.state.lanecb = this.state.laneaB ^ this.state.lanecb;
        this.state.lanecb = this.state.lanecb | this.state.laneak;
        this.state.laneay = this.state.lanei & this.state.laneay;
        this.state.laneay = this.state.lanebJ ^ this.state.laneay;
        this.state.laneay = this.state.laneak | this.state.laneay;
        this.state.lanebq = this.state.lanei & this.state.lanebq;
        this.state.lanebq = this.state.laneaN ^ this.state.lanebq;
        this.state.lanebq = this.state.lanebq & (~this.state.laneak);
        this.state.lanecf = this.state.lanei & this.state.lanecf;
        this.state.lanecf = this.state.lanebj ^ this.state.lanecf;
        this.state.laneay = this.state.lanecf ^ this.state.laneay;
        this.state.laneP = this.state.laneay ^ this.state.laneP;
        this.state.laneci = this.state.lanei & (~this.state.laneci);
        this.state.laneci = this.state.lanebM ^ this.state.laneci;
        this.state.lanecb = this.state.laneci ^ this.state.lanecb;
        this.state.laneB = this.state.lanecb ^ this.state.laneB;
        // lanef ^ (lanef & ~laneB) equals lanef & laneB, while lanecf keeps the complementary half
        // lanef & ~laneB.
        this.state.lanecb = this.state.lanef & (~this.state.laneB);
        this.state.lanecb = this.state.lanef ^ this.state.lanecb;
        this.state.lanebM = this.state.laneB | this.state.lanef;
        this.state.laneay = this.state.lanef ^ this.state.laneB;
        this.state.lanecf = this.state.lanef & (~this.state.laneB);
        this.state.lanebV = this.state.laneci ^ this.state.lanebV;
        this.state.laneF = this.state.lanebV ^ this.state.laneF;
        this.state.lanebg = this.state.lanei & this.state.lanebg;
        this.state.lanebg = this.state.lanebU ^ this.state.lanebg;
        this.state.lanebq = this.state.lanebg ^ this.state.lanebq;
        this.state.laneaG = this.state.lanebq ^ this.state.laneaG;
        this.state.lanebq = this.state.lanef | this.state.laneaG;
        this.state.lanebg = this.state.lanef & (~this.state.laneaG);
        this.state.laneam = this.state.laneam & (~this.state.laneb);
        this.state.laneam = this.state.lanebP ^ this.state.laneam;
        // laneag is folded here. lanebJ = laneag & ~laneaN, with laneaN = laneag & ~laneI, equals
        // laneag & laneI.
        this.state.laneag = this.state.laneam ^ this.state.laneag;
        this.state.laneam = this.state.laneQ & this.state.laneag;
        this.state.lanebP = this.state.laneI ^ this.state.laneag;
        this.state.lanebU = this.state.laneQ & this.state.lanebP;
        this.state.lanebV = this.state.laneI & (~this.state.laneag);
        this.state.laneci = this.state.laneag | this.state.lanebV;
        this.state.lanebj = this.state.laneI | this.state.laneag;
        this.state.laneaN = this.state.laneag & (~this.state.laneI);
        this.state.lanebJ = this.state.laneag & (~this.state.laneaN);
        this.state.laneaB = this.state.laneY & (~this.state.laneaN);
        this.state.lanebm = this.state.laneb & (~this.state.lanez);
        this.state.lanebH = this.state.lanebm & (~this.state.laneH);
        this.state.lanebH = this.state.lanej | this.state.lanebH;
        this.state.lanebH = this.state.laneaH ^ this.state.lanebH;
        this.state.lanebD = this.state.lanebH ^ this.state.lanebD;
        // laneO is folded here and then masks lanebK, laneaL, laneaR and laneaP, whose results
        // update lanep, laneL and lanet in turn.
        this.state.laneO = this.state.lanebD ^ this.state.laneO;
        this.state.lanebK = this.state.laneO & (~this.state.lanebK);
        this.state.lanebK = this.state.lanebG ^ this.state.lanebK;
        this.state.lanep = this.state.lanebK ^ this.state.lanep;
        this.state.lanebK = this.state.lanep & (~this.state.lanex);
        this.state.lanebG = this.state.laneF | this.state.lanep;
        this.state.lanebD = this.state.lanep & this.state.lanex;
        this.state.laneaL = this.state.laneO & (~this.state.laneaL);
        this.state.laneaL = this.state.lanecc ^ this.state.laneaL;
        this.state.laneaL = this.state.laneaL ^ this.state.laneb;
        this.state.lanecc = this.state.laneaL & this.state.lanebl;
        this.state.laneaR = this.state.laneO & (~this.state.laneaR);
        this.state.laneaR = this.state.lanebd ^ this.state.laneaR;
        this.state.laneL = this.state.laneaR ^ this.state.laneL;
        this.state.laneaR = this.state.laneL & (~this.state.lanef);
        this.state.lanebd = this.state.lanef | this.state.laneL;
        this.state.laneaP = this.state.laneO & this.state.laneaP;
        this.state.laneaP = this.state.lanecd ^ this.state.laneaP;
        this.state.lanet = this.state.laneaP ^ this.state.lanet;
        this.state.laneaP = this.state.lanet & (~this.state.laneB);
        this.state.lanecd = this.state.laneB | this.state.lanet;
        this.state.lanebm = this.state.laneH & this.state.lanebm;
        this.state.lanebm = this.state.lanebx ^ this.state.lanebm;
        this.state.lanebm = this.state.lanej | this.state.lanebm;
        this.state.lanebm = this.state.laneav ^ this.state.lanebm;

        this.state.lanebB = this.state.lanebm ^ this.state.lanebB;
        // laneA is folded here and is the main selector from here to near the end, in combinations
        // with laneI, laneag, laneQ and laneY.
        this.state.laneA = this.state.lanebB ^ this.state.laneA;
        this.state.lanebB = this.state.laneA & (~this.state.lanebj);
        this.state.lanebB = this.state.laneQ & this.state.lanebB;
        this.state.laneav = this.state.laneA & (~this.state.laneag);
        this.state.laneav = this.state.laneQ | this.state.laneav;
        this.state.lanebj = this.state.lanebj ^ this.state.laneA;
        this.state.lanebB = this.state.lanebj ^ this.state.lanebB;
        this.state.lanebx = this.state.laneA & this.state.laneI;
        this.state.lanebx = this.state.laneag ^ this.state.lanebx;
        this.state.lanebx = this.state.laneQ & this.state.lanebx;
        this.state.lanebH = this.state.laneA & (~this.state.laneaN);
        this.state.lanebH = this.state.lanebV ^ this.state.lanebH;
        this.state.laneaH = this.state.laneQ & this.state.lanebH;
        this.state.laneaH = this.state.lanebJ ^ this.state.laneaH;
        this.state.lanebW = this.state.laneA & this.state.laneci;
        this.state.lanebW = this.state.laneI ^ this.state.lanebW;
        this.state.laneam = this.state.lanebW ^ this.state.laneam;
        this.state.laneam = this.state.laneY & this.state.laneam;
        this.state.lanebW = this.state.lanebF | this.state.laneA;
        this.state.lanear = this.state.lanec | this.state.lanebW;
        this.state.lanebW = this.state.lanec | this.state.lanebW;
        this.state.lanebW = this.state.laneA ^ this.state.lanebW;
        this.state.laneby = this.state.laneA & (~this.state.laneI);
        this.state.laneby = this.state.lanebP ^ this.state.laneby;
        // lanebk takes the laneQ half of laneby before the next line clears those bits from
        // laneby.
        this.state.lanebk = this.state.laneQ & this.state.laneby;
        this.state.laneby = this.state.laneby & (~this.state.laneQ);
        this.state.laneau = this.state.laneA & (~this.state.lanebJ);
        this.state.laneau = this.state.laneag ^ this.state.laneau;
        this.state.laneaQ = this.state.laneA & this.state.lanebF;
        this.state.lanebt = this.state.laneaQ & (~this.state.laneI);
        this.state.lanebt = this.state.lanebo ^ this.state.lanebt;
        this.state.lanebt = this.state.lanebt & (~this.state.lanebb);
        this.state.lanebv = this.state.laneaQ & (~this.state.lanec);
        this.state.lanebE = this.state.laneaQ ^ this.state.lanec;
        this.state.lanebE  = this.state.lanebE | this.state.laneI;
        this.state.lanebE = this.state.laneaQ ^ this.state.lanebE;
        this.state.lanebE = this.state.lanebb | this.state.lanebE;
        // With the next line this gives laneaN ^ (laneA & ~laneaN), which equals laneaN | laneA.
        this.state.laneaT = this.state.laneA & (~this.state.laneaN);
        this.state.laneaT = this.state.laneaN ^ this.state.laneaT;
        this.state.laneaT = this.state.laneaT & (~this.state.laneQ);
        this.state.laneaT = this.state.lanebH ^ this.state.laneaT;
        this.state.laneaB = this.state.laneaT ^ this.state.laneaB;
        this.state.laneaT = this.state.lanebF ^ this.state.laneA;
        this.state.lanear = this.state.laneaT ^ this.state.lanear;
        this.state.lanebH = this.state.laneI & this.state.lanear;
        this.state.lanebH = this.state.lanebb | this.state.lanebH;
        this.state.lanear = this.state.laneI & (~this.state.lanear);
        this.state.laneaI = this.state.lanec | this.state.laneaT;
        this.state.laneW = this.state.laneaI | this.state.laneI;
        this.state.laneW = this.state.lanebW ^ this.state.laneW;
        this.state.lanebE = this.state.laneW ^ this.state.lanebE;
        this.state.lanebE = this.state.lanek & this.state.lanebE;
        this.state.laneaI = this.state.laneaI & (~this.state.laneI);
        this.state.laneW = this.state.laneA & (~this.state.lanebF);
        this.state.laneaS = this.state.laneW ^ this.state.laneaS;
        this.state.laneaS = this.state.laneaS & (~this.state.lanebb);
        this.state.lanebW = this.state.laneW ^ this.state.lanec;
        this.state.laneW = this.state.laneA & (~this.state.laneW);
        this.state.laneW = this.state.lanec | this.state.laneW;
        this.state.laneW = this.state.laneaQ ^ this.state.laneW;
        this.state.laneW = this.state.laneI & (~this.state.laneW);
        this.state.laneW = this.state.laneaT ^ this.state.laneW;
        // laneaN ^ (laneA & laneaN) equals laneaN & ~laneA. Worked case: laneA = 0b1100 and laneaN
        // = 0b1010 give 0b1000 and then 0b0010.
        this.state.lanen = this.state.laneA & this.state.laneaN;
        this.state.lanen = this.state.laneaN ^ this.state.lanen;
        this.state.lanen = this.state.laneQ & (~this.state.lanen);
        this.state.lanen = this.state.lanebj ^ this.state.lanen;
        this.state.laneam = this.state.lanen ^ this.state.laneam;
        this.state.lanen = this.state.laneA & (~this.state.laneI);
        this.state.lanen = this.state.laneag ^ this.state.lanen;
        this.state.laneby = this.state.lanen ^ this.state.laneby;
        this.state.laneby = this.state.laneY & (~this.state.laneby);
        this.state.lanebj = this.state.laneQ & (~this.state.lanen);
        this.state.lanebj = this.state.laneau ^ this.state.lanebj;
        this.state.lanebj = this.state.laneY & this.state.lanebj;
        // laneau = lanebP ^ (laneA & ~lanebP), which equals lanebP | laneA.
        this.state.laneau = this.state.laneA & (~this.state.lanebP);
        this.state.laneau = this.state.lanebP ^ this.state.laneau;
        this.state.lanebU = this.state.laneau ^ this.state.lanebU;
        this.state.lanebU = this.state.laneY & (~this.state.lanebU);
        this.state.lanebU = this.state.laneaH ^ this.state.lanebU;
        this.state.lanebU = this.state.lanee | this.state.lanebU;
        this.state.laneau = this.state.laneQ & (~this.state.laneau);

        this.state.laneaH = this.state.laneA & (~this.state.lanebV);
        this.state.laneaH = this.state.lanebP ^ this.state.laneaH;
        this.state.laneaH = this.state.laneQ | this.state.laneaH;
        this.state.laneaH = this.state.lanen ^ this.state.laneaH;
        this.state.lanebj = this.state.laneaH ^ this.state.lanebj;
        this.state.lanebU = this.state.lanebj ^ this.state.lanebU;
        // laneh is folded here, and its new value immediately masks lanebG.
        this.state.laneh = this.state.lanebU ^ this.state.laneh;
        this.state.lanebG = this.state.laneh & this.state.lanebG;
        this.state.lanebU = this.state.laneA & (~this.state.laneI);
        this.state.lanebU = this.state.lanebJ ^ this.state.lanebU;
        this.state.lanebJ = this.state.laneQ & (~this.state.lanebU);
        this.state.lanebJ = this.state.lanebU ^ this.state.lanebJ;
        this.state.lanebU = this.state.laneA & this.state.laneag;
        this.state.lanebU = this.state.lanebP ^ this.state.lanebU;
        this.state.lanebP = this.state.laneQ & this.state.lanebU;
        this.state.lanebP = this.state.laneI ^ this.state.lanebP;
        this.state.lanebP = this.state.laneY & this.state.lanebP;
        this.state.lanebP = this.state.lanebx ^ this.state.lanebP;
        this.state.lanebP = this.state.lanee | this.state.lanebP;
        this.state.laneav = this.state.lanebU ^ this.state.laneav;
        this.state.laneby = this.state.laneav ^ this.state.laneby;
        this.state.lanebP = this.state.laneby ^ this.state.lanebP;
        // lanev is folded here. lanebP = laneL & ~lanev, so laneby = laneL & ~lanebP on the next
        // line equals laneL & lanev.
        this.state.lanev = this.state.lanebP ^ this.state.lanev;
        this.state.lanebP = this.state.laneL & (~this.state.lanev);
        this.state.laneby = this.state.laneL & (~this.state.lanebP);
        this.state.lanebd = this.state.lanebP ^ this.state.lanebd;
        this.state.lanebd = this.state.lanebd & (~this.state.laneaG);
        this.state.lanebd = this.state.lanev ^ this.state.lanebd;
        this.state.laneav = this.state.lanef | this.state.lanebP;
        this.state.laneav = this.state.laneL ^ this.state.laneav;
        this.state.laneav = this.state.laneaG | this.state.laneav;
        this.state.lanebU = this.state.lanef | this.state.lanebP;
        this.state.lanebx = this.state.lanebP & (~this.state.lanef);
        this.state.lanebj = this.state.lanev & (~this.state.laneL);
        this.state.laneaH = this.state.lanef | this.state.lanebj;
        this.state.lanen = this.state.lanef | this.state.lanebj;
        this.state.lanen = this.state.laneby ^ this.state.lanen;
        this.state.laneby = this.state.laneL | this.state.lanebj;
        this.state.laneaH = this.state.laneby ^ this.state.laneaH;
        this.state.laneaH = this.state.laneaG | this.state.laneaH;
        this.state.laneby = this.state.laneby & (~this.state.lanef);
        this.state.laneby = this.state.lanev ^ this.state.laneby;
        this.state.laneaH = this.state.laneby ^ this.state.laneaH;
        this.state.lanebj = this.state.lanebj & (~this.state.lanef);
        this.state.lanebj = this.state.lanebP ^ this.state.lanebj;
        this.state.lanebg = this.state.lanebj ^ this.state.lanebg;
        this.state.lanebj = this.state.laneL | this.state.lanev;
        this.state.laneaR = this.state.lanebj ^ this.state.laneaR;
        this.state.lanebj = this.state.laneaG & (~this.state.laneaR);
        this.state.lanebj = this.state.lanev ^ this.state.lanebj;
        this.state.laneav = this.state.laneaR ^ this.state.laneav;
        this.state.laneaR = this.state.lanev ^ this.state.lanef;
        this.state.lanebP = this.state.laneaR | this.state.laneaG;
        this.state.lanebP = this.state.lanebx ^ this.state.lanebP;
        this.state.laneaR = this.state.laneaR | this.state.laneaG;
        this.state.laneaR = this.state.lanen ^ this.state.laneaR;
        this.state.lanen = this.state.lanev ^ this.state.laneL;
        this.state.lanebU = this.state.lanen ^ this.state.lanebU;
        this.state.lanebq = this.state.lanebU ^ this.state.lanebq;
        this.state.lanebU = this.state.laneA & this.state.laneci;
        this.state.laneau = this.state.lanebU ^ this.state.laneau;
        this.state.laneau = this.state.laneY & this.state.laneau;
        this.state.laneau = this.state.lanebB ^ this.state.laneau;
        this.state.laneau = this.state.laneau & (~this.state.lanee);
        this.state.laneau = this.state.laneaB ^ this.state.laneau;
        // laneaf is folded a second time. laneau and laneaB both take laneaf & ~laneP, while
        // lanebB, lanebU and laneby all take laneaf & laneP, giving several copies of each half.
        this.state.laneaf = this.state.laneau ^ this.state.laneaf;
        this.state.laneau = this.state.laneaf & (~this.state.laneP);
        this.state.laneaB = this.state.laneaf & (~this.state.laneP);
        this.state.lanebB = this.state.laneaf & this.state.laneP;
        this.state.lanebU = this.state.laneaf & this.state.laneP;
        this.state.lanen = this.state.laneaf & this.state.laned;
        this.state.lanebx = this.state.laneP ^ this.state.laneaf;
        this.state.lanebx = this.state.laned & this.state.lanebx;
        this.state.laneby = this.state.laneaf & this.state.laneP;
        this.state.laneci = this.state.laneA & this.state.laneci;
        this.state.laneci = this.state.lanebV ^ this.state.laneci;
        this.state.lanebk = this.state.laneci ^ this.state.lanebk;
        this.state.lanebk = this.state.laneY & (~this.state.lanebk);
        this.state.lanebk = this.state.lanebJ ^ this.state.lanebk;
        this.state.lanebk = this.state.lanebk & (~this.state.lanee);
        this.state.lanebk = this.state.laneam ^ this.state.lanebk;
        // laneV is folded with the lanebk chain; this is the only statement in the method that
        // touches laneV.
        this.state.laneV = this.state.lanebk ^ this.state.laneV;
        // lanebk = lanebF & ~laneA, so laneam = lanebk | laneA equals lanebF | laneA.
        this.state.lanebk = this.state.lanebF & (~this.state.laneA);
        this.state.laneam = this.state.lanebk | this.state.laneA;
        this.state.lanebJ = this.state.laneam & (~this.state.lanec);
        this.state.lanebJ = this.state.lanebF ^ this.state.lanebJ;
        this.state.laneaI = this.state.lanebJ ^ this.state.laneaI;
        this.state.lanebH = this.state.laneaI ^ this.state.lanebH;
        this.state.lanebE = this.state.lanebH ^ this.state.lanebE;
        this.state.lanebE = this.state.lanebE ^ this.state.lanez;
        // lanebH and laneci both take lanebl | lanebE, and laneaI and lanebV both take lanebE &
        // ~lanebl.
        this.state.lanebH = this.state.lanebl | this.state.lanebE;
        this.state.laneaI = this.state.lanebE & (~this.state.lanebl);
        this.state.laneci = this.state.lanebl | this.state.lanebE;
        this.state.lanebV = this.state.lanebE & (~this.state.lanebl);
        this.state.lanear = this.state.lanebJ ^ this.state.lanear;
        this.state.laneam = this.state.laneam & (~this.state.lanec);
        this.state.laneam = this.state.laneam & (~this.state.laneI);
        this.state.laneam = this.state.lanebv ^ this.state.laneam;
        this.state.laneam = this.state.lanek & (~this.state.laneam);
        this.state.lanebL = this.state.lanebk ^ this.state.lanebL;
        this.state.lanebL = this.state.lanebL | this.state.laneI;
        this.state.lanebL = this.state.lanec ^ this.state.lanebL;
        this.state.lanebL = this.state.lanebb | this.state.lanebL;
        this.state.lanebv = this.state.lanec | this.state.lanebk;
        this.state.lanebv = this.state.lanebF ^ this.state.lanebv;
        this.state.laneaN = this.state.laneI & this.state.lanebv;
        this.state.laneaN = this.state.lanebW ^ this.state.laneaN;
        this.state.laneaN = this.state.laneaN & (~this.state.lanebb);
        this.state.laneaN = this.state.laneW ^ this.state.laneaN;
        this.state.lanebv = this.state.lanebv & (~this.state.laneI);
        this.state.lanebv = this.state.laneaT ^ this.state.lanebv;
        this.state.lanebL = this.state.lanebv ^ this.state.lanebL;
        this.state.lanebv = this.state.lanebk & (~this.state.lanec);
        this.state.lanebv = this.state.lanebk ^ this.state.lanebv;
        this.state.lanebv = this.state.laneI & this.state.lanebv;
        this.state.lanebv = this.state.lanebo ^ this.state.lanebv;
        this.state.lanebt = this.state.lanebv ^ this.state.lanebt;
        this.state.lanebt = this.state.lanek & (~this.state.lanebt);
        this.state.lanebt = this.state.laneaN ^ this.state.lanebt;
        // laneN is folded here. lanebt and lanebv become laneN & ~laneF, lanebo and laneW become
        // laneN & laneF, and laneaN holds their XOR.
        this.state.laneN = this.state.lanebt ^ this.state.laneN;
        this.state.lanebt = this.state.laneN & (~this.state.laneF);
        this.state.laneaN = this.state.laneF ^ this.state.laneN;
        this.state.lanebv = this.state.laneN & (~this.state.laneF);
        this.state.lanebo = this.state.laneN & this.state.laneF;
        this.state.laneW = this.state.laneN & this.state.laneF;
        this.state.laneap = this.state.lanec | this.state.lanebk;
        // Last statement of the method: laneap ends as laneaT ^ (lanec | lanebk), and all fields
        // hold whatever values the sequence left in them.
        this.state.laneap = this.state.laneaT ^ this.state.laneap;
    }
}
