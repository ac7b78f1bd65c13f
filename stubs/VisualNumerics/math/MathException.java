/*
 * Stand-in for Visual Numerics' JNL class VisualNumerics.math.MathException,
 * which no package registry serves: a checked exception for a failed
 * matrix computation (singular or not positive definite matrix).
 */
package VisualNumerics.math;

public class MathException extends Exception {

  public MathException(String message) {
    super(message);
  }
}
