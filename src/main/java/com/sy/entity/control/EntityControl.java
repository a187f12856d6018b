package com.sy.entity.control;

/**
 * Switches the monsters' movement and attacks on and off (off while the script runs a
 * transition).
 */
public final class EntityControl {
    /**
     * One switch shared by every monster; MoveAi and StageController.isActive read it. It starts
     * on.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
