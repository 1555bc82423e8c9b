/*
 * Star printer models by model index and the command emulation each one speaks (the app stores
 * model index 2, the TSP100 family, which takes StarGraphic raster commands).
 */
package com.taldedex.pos.printing.star.functions;

import com.starmicronics.starioextension.StarIoExt;

public class ModelCapability {
    private static final StarIoExt.Emulation[] EMULATIONS = {
            StarIoExt.Emulation.StarPRNT,    // MPOP
            StarIoExt.Emulation.StarLine,    // FVP10
            StarIoExt.Emulation.StarGraphic, // TSP100
            StarIoExt.Emulation.StarLine,    // TSP650II
            StarIoExt.Emulation.StarLine,    // TSP700II
            StarIoExt.Emulation.StarLine,    // TSP800II
    };

    public static StarIoExt.Emulation getEmulation(int modelIndex) {
        if (modelIndex < 0 || modelIndex >= EMULATIONS.length) {
            return StarIoExt.Emulation.None;
        }
        return EMULATIONS[modelIndex];
    }
}
