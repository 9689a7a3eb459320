package com.jaldevan.model;

/**
 * One social link of a product: its type (Facebook, YouTube, Telegram, ...) and link.
 */
public class SocialMediaForProductDetails extends SocialMedia {
}
