/* Stand-in for the RTT library's header SEGGER_RTT.h, target-side C that no registry here serves. */
