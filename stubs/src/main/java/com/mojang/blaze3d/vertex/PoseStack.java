// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Mojang): plain compile-and-run replacement, not the real class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Matrix3f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_252781_(Quaternionf a0) {
        Pose pose = poses.getLast();
        pose.pose.rotate(a0);
        pose.normal.rotate(a0);
    }

    public void m_252880_(float a0, float a1, float a2) { poses.getLast().pose.translate(a0, a1, a2); }

    public void m_85836_() {
        Pose pose = poses.getLast();
        poses.addLast(new Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
    }

    public void m_85837_(double a0, double a1, double a2) { m_252880_((float) a0, (float) a1, (float) a2); }

    public void m_85841_(float a0, float a1, float a2) {
        Pose pose = poses.getLast();
        pose.pose.scale(a0, a1, a2);
        if (a0 == a1 && a1 == a2) {
            if (a0 < 0) pose.normal.scale(-1);
            return;
        }
        float cube = (float) Math.cbrt(1 / (a0 * a1 * a2));
        pose.normal.scale(1 / (a0 * cube), 1 / (a1 * cube), 1 / (a2 * cube));
    }

    public void m_85849_() { poses.removeLast(); }

    public PoseStack.Pose m_85850_() { return poses.getLast(); }

    /** clear(): whether every push was popped */
    public boolean clear() { return poses.size() == 1; }

    public static class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
