/*
 * Single-method unit of work that JobExecutor runs when a Job arrives as an event.
 */
package com.belreno.service;

public interface Job
{
	void execute();
}
